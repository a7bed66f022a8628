package aurelienribon.tweenengine;

/** Stand-in for the tween engine's callback interface: told when a tween has completed. */
public interface TweenCallback {
    /** Event type of a tween that has played all its repeats. */
    int COMPLETE = 8;

    void onEvent(int type, Tween source);
}
