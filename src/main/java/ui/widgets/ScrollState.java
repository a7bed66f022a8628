package ui.widgets;

/**
 * Timing and speed of one auto-scroll: the speed share ramps up from 0 to 1 over accelerateTime
 * after startTime, and once stopped at lastTime it ramps down from scrollSpeed to 0 over elapsed
 * (at most maxTime). speedX and speedY are the full speeds in pixels per millisecond.
 */
public final class ScrollState {
    public int accelerateTime;
    public int maxTime;
    public long startTime;
    public int elapsed;
    public float scrollSpeed;
    /** Stop time, or -1 while the touch still holds. */
    public long lastTime;
    /** Time of the last scroll step. */
    public long stepTime;
    public float speedX;
    public float speedY;

    /**
     * Share of the full speed at the given time, from 0 to 1.
     */
    public final float computeSpeed(long time) {
        if (time < startTime) {
            return 0f;
        }
        if (lastTime < 0 || time < lastTime) {
            return Math.min((time - startTime) / (float) accelerateTime, 1f);
        }
        if (elapsed <= 0) {
            return 0f;
        }
        return scrollSpeed * Math.max(1f - (time - lastTime) / (float) elapsed, 0f);
    }
}
