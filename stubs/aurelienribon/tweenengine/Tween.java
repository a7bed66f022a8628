package aurelienribon.tweenengine;

import aurelienribon.tweenengine.equations.Quad;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the tween engine's Tween: eases a target's values, as read by its class's accessor
 * when the tween begins, to {@link #targetValues} over a duration, then repeats (with a delay, and
 * backwards every other time with yoyo) and calls its callback on completion. The game's tweens
 * carry no tween type, so the accessor is asked for type 0.
 */
public class Tween {
    static final int MAX_VALUES = 4;

    /** Registered accessors by target class. */
    public static final Map<Class<?>, TweenAccessor<?>> registeredAccessors = new HashMap<>();
    /** The pool tweens come from; the manager gives finished tweens back to it. */
    public static final Pool pool = new Pool();

    /** Easing equation. */
    public Quad equation;
    public final float[] targetValues = new float[MAX_VALUES];
    /** Repeat count, after the first play. */
    public int repeatCnt;
    /** Delay before each repeat, in seconds. */
    public float repeatDelay;
    /** Every other play runs backwards. */
    public boolean isYoyo;
    /** Callback told on completion. */
    public TweenCallback callback;
    public boolean isStarted;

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

    Tween() {
    }

    /** Sets the target and the duration in seconds. */
    public void setup(Object target, float duration) {
        this.target = target;
        this.duration = duration;
    }

    /** Starts the tween in the manager. */
    public void start(TweenManager manager) {
        isStarted = true;
        manager.add(this);
    }

    @SuppressWarnings("unchecked")
    void update(float delta) {
        if (accessor == null) {
            accessor = (TweenAccessor<Object>) registeredAccessors.get(target.getClass());
            count = accessor.getValues(target, 0, start);
        }
        time += delta;
        while (!finished) {
            if (waiting) {
                if (time < repeatDelay) {
                    return;
                }
                time -= repeatDelay;
                waiting = false;
            }
            if (time < duration) {
                apply(time / duration);
                return;
            }
            time -= duration;
            apply(1);
            if (iteration == repeatCnt) {
                finished = true;
                if (callback != null) {
                    callback.onEvent(TweenCallback.COMPLETE, this);
                }
            } else {
                iteration++;
                waiting = true;
            }
        }
    }

    private void apply(float progress) {
        float eased = equation.compute(isYoyo && iteration % 2 == 1 ? 1 - progress : progress);
        for (int k = 0; k < count; k++) {
            values[k] = start[k] + (targetValues[k] - start[k]) * eased;
        }
        accessor.setValues(target, 0, values);
    }

    void reset() {
        equation = null;
        Arrays.fill(targetValues, 0);
        repeatCnt = 0;
        repeatDelay = 0;
        isYoyo = false;
        callback = null;
        isStarted = false;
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
