package v0;

import java.util.ArrayList;

/** Stand-in for the tween engine's tween pool: hands out reset tweens and takes finished ones back. */
public class b_2 {
    private final ArrayList<c_2> free = new ArrayList<>();

    /** Gets a tween, reused if one is free. */
    public c_2 a() {
        return free.isEmpty() ? new c_2() : free.remove(free.size() - 1);
    }

    void free(c_2 tween) {
        tween.reset();
        free.add(tween);
    }
}
