package aurelienribon.tweenengine.equations;

/** Stand-in for the tween engine's easing equations: map a tween's progress (0 to 1) to eased progress. */
public abstract class Quad {
    /** Quadratic ease in and out. */
    public static final Quad INOUT = new Quad() {
        @Override
        public float compute(float t) {
            return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
        }
    };

    public abstract float compute(float t);
}
