package v0;

import java.util.ArrayList;

/** Stand-in for the tween engine's TweenManager: runs its started tweens, in start order. */
public class e_2 {
    private final ArrayList<c_2> tweens = new ArrayList<>();

    void add(c_2 tween) {
        tweens.add(tween);
    }

    /** update: advances every tween by delta seconds; finished ones go back to the pool. */
    public void a(float delta) {
        int n = tweens.size();
        for (int k = 0; k < n; k++) {
            tweens.get(k).update(delta);
        }
        for (int k = tweens.size() - 1; k >= 0; k--) {
            if (tweens.get(k).finished) {
                c_2.z.free(tweens.remove(k));
            }
        }
    }
}
