package aurelienribon.tweenengine;

/**
 * Stand-in for the tween engine's accessor interface: reads and writes the tweened values of a
 * target. The game registers one per target class in {@link Tween#registeredAccessors}.
 */
public interface TweenAccessor<T> {
    /** Writes the target's current values for the tween type into returnValues; returns how many. */
    int getValues(T target, int tweenType, float[] returnValues);

    /** Sets the target's values for the tween type from newValues. */
    void setValues(T target, int tweenType, float[] newValues);
}
