package aurelienribon.tweenengine;

import java.util.ArrayList;

/** Stand-in for the tween engine's tween pool: hands out reset tweens and takes finished ones back. */
public class Pool {
    private final ArrayList<Tween> free = new ArrayList<>();

    /** Gets a tween, reused if one is free. */
    public Tween get() {
        return free.isEmpty() ? new Tween() : free.remove(free.size() - 1);
    }

    void free(Tween tween) {
        tween.reset();
        free.add(tween);
    }
}
