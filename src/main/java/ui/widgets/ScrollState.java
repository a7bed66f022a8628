package ui.widgets;

/**
 * Timing and speed of one auto-scroll: the speed share ramps up from 0 to 1 over rampUpTime
 * after startTime, and once stopped at stopTime it ramps down from stopValue to 0 over
 * rampDownTime (at most maxRampDownTime). speedX and speedY are the full speeds in pixels per
 * millisecond.
 */
public final class ScrollState {
    public int rampUpTime;
    public int maxRampDownTime;
    public long startTime;
    public int rampDownTime;
    public float stopValue;
    /** Stop time, or -1 while the touch still holds. */
    public long stopTime;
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
        if (stopTime < 0 || time < stopTime) {
            return Math.min((time - startTime) / (float) rampUpTime, 1f);
        }
        if (rampDownTime <= 0) {
            return 0f;
        }
        return stopValue * Math.max(1f - (time - stopTime) / (float) rampDownTime, 0f);
    }
}
