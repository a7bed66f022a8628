package aurelienribon.tweenengine;

import java.util.ArrayList;

/** Stand-in for the tween engine's TweenManager: runs its started tweens, in start order. */
public class TweenManager {
    private final ArrayList<Tween> tweens = new ArrayList<>();

    void add(Tween tween) {
        tweens.add(tween);
    }

    /** Advances every tween by delta seconds; finished ones go back to the pool. */
    public void update(float delta) {
        int n = tweens.size();
        for (int k = 0; k < n; k++) {
            tweens.get(k).update(delta);
        }
        for (int k = tweens.size() - 1; k >= 0; k--) {
            if (tweens.get(k).finished) {
                Tween.pool.free(tweens.remove(k));
            }
        }
    }
}
