package v0;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the tween engine's Tween: eases a target's values, as read by its class's accessor
 * when the tween begins, to {@link #w} over a duration, then repeats (with a delay, and backwards
 * every other time with yoyo) and calls its callback on completion. The game's tweens carry no
 * tween type, so the accessor is asked for type 0.
 */
public class c_2 {
    static final int MAX_VALUES = 4;

    /** Registered accessors by target class. */
    public static final Map<Class<?>, TweenAccessor<?>> A = new HashMap<>();
    /** The pool tweens come from; the manager gives finished tweens back to it. */
    public static final b_2 z = new b_2();

    /** Easing equation. */
    public w0.b_2 t;
    /** Target values. */
    public final float[] w = new float[MAX_VALUES];
    /** Repeat count, after the first play. */
    public int b;
    /** Delay before each repeat, in seconds. */
    public float f;
    /** Yoyo: every other play runs backwards. */
    public boolean d;
    /** Callback told on completion. */
    public TweenCallback l;
    /** Started. */
    public boolean i;

    private Object target;
    private float duration;
    private TweenAccessor<Object> accessor;
    private int count;
    private final float[] start = new float[MAX_VALUES];
    private final float[] values = new float[MAX_VALUES];
    private int iteration;
    private float time;
    private boolean waiting;
    boolean finished;

    c_2() {
    }

    /** Sets the target and the duration in seconds. */
    public void g(Object target, float duration) {
        this.target = target;
        this.duration = duration;
    }

    /** Starts the tween in the manager. */
    public void c(e_2 manager) {
        i = true;
        manager.add(this);
    }

    @SuppressWarnings("unchecked")
    void update(float delta) {
        if (accessor == null) {
            accessor = (TweenAccessor<Object>) A.get(target.getClass());
            count = accessor.getValues(target, 0, start);
        }
        time += delta;
        while (!finished) {
            if (waiting) {
                if (time < f) {
                    return;
                }
                time -= f;
                waiting = false;
            }
            if (time < duration) {
                apply(time / duration);
                return;
            }
            time -= duration;
            apply(1);
            if (iteration == b) {
                finished = true;
                if (l != null) {
                    l.onEvent(TweenCallback.COMPLETE, this);
                }
            } else {
                iteration++;
                waiting = true;
            }
        }
    }

    private void apply(float progress) {
        float eased = t.compute(d && iteration % 2 == 1 ? 1 - progress : progress);
        for (int k = 0; k < count; k++) {
            values[k] = start[k] + (w[k] - start[k]) * eased;
        }
        accessor.setValues(target, 0, values);
    }

    void reset() {
        t = null;
        Arrays.fill(w, 0);
        b = 0;
        f = 0;
        d = false;
        l = null;
        i = false;
        target = null;
        duration = 0;
        accessor = null;
        count = 0;
        iteration = 0;
        time = 0;
        waiting = false;
        finished = false;
    }
}
