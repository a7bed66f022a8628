/*
 * Scrolls a ListView automatically while a touch stays near the edges of a view. Each down or move
 * event turns the touch position into signed X and Y speeds and stores them in scrollState. If
 * nothing is animating and the list can move that way vertically, it starts an AutoScrollRunnable,
 * waiting one tap timeout on the first start. Up and cancel ask the scroll state to ramp down.
 * enabled starts false, so every event is ignored until it is set.
 */
package ui.widgets;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import compat.ViewSupport;

import java.util.WeakHashMap;

public final class ListAutoScroller implements View.OnTouchListener {
    private static final int DEFAULT_ACCEL_MAX_TIME_MS = 500;
    private static final int DEFAULT_EDGE_TYPE = 1;
    private static final float DEFAULT_MAX_SCROLL_DP = 1575f;
    private static final float DEFAULT_MIN_SCROLL_DP = 315f;

    public final ScrollState scrollState = new ScrollState();
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();

    public final float[] relativeEdge = {0f, 0f};
    public final float[] maxEdge = {Float.MAX_VALUE, Float.MAX_VALUE};
    public final float[] relativeVelocity = {0f, 0f};
    public final float[] minSpeed = {0f, 0f};
    public final float[] maxSpeed = {Float.MAX_VALUE, Float.MAX_VALUE};

    public int edgeType;
    public int delayMs;
    public boolean animating;
    public boolean enabled;
    public boolean needsReset;
    public boolean touchDown;
    public boolean alreadyDelayed;

    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    public final ListView listView;
    public AutoScrollRunnable scrollRunnable;

    public ListAutoScroller(ListView listView) {
        float dp = Resources.getSystem().getDisplayMetrics().density;
        // Speeds are the dp values divided by 1000, rounded to whole pixels first: at density 2,
        // 1575 dp gives (int) 3150.5 = 3150 and a max of 3.15, and 315 dp gives a min of 0.63.
        float maxScrollFactor = (int) (DEFAULT_MAX_SCROLL_DP * dp + 0.5f) / 1000f;
        maxSpeed[0] = maxScrollFactor;
        maxSpeed[1] = maxScrollFactor;
        float minScrollFactor = (int) (dp * DEFAULT_MIN_SCROLL_DP + 0.5f) / 1000f;
        minSpeed[0] = minScrollFactor;
        minSpeed[1] = minScrollFactor;
        edgeType = DEFAULT_EDGE_TYPE;
        // With maxEdge unbounded, only relativeEdge sets the edge zone: 20% of the touched view's
        // size.
        maxEdge[0] = Float.MAX_VALUE;
        maxEdge[1] = Float.MAX_VALUE;
        relativeEdge[0] = 0.2f;
        relativeEdge[1] = 0.2f;
        relativeVelocity[0] = 0.001f;
        relativeVelocity[1] = 0.001f;
        delayMs = tapTimeout;
        scrollState.rampUpTime = DEFAULT_ACCEL_MAX_TIME_MS;
        scrollState.maxRampDownTime = DEFAULT_ACCEL_MAX_TIME_MS;
        this.listView = listView;
    }

    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    public final float computeScrollSpeed(float pos, float size, float ext, int dir) {
        float maxEdge = this.maxEdge[dir];
        // The edge zone is a fraction of the view size, capped at maxEdge: 1000 px at 0.2 gives
        // 200.
        float edgeSize = clamp(size * this.relativeEdge[dir], 0f, maxEdge);
        float startRatio = computeEdgeRatio(pos, edgeSize);
        // Closeness to the far edge minus closeness to the near edge, so a positive ratio scrolls
        // forward and a negative one backward.
        float ratio = computeEdgeRatio(size - pos, edgeSize) - startRatio;
        float baseSpeed;
        if (ratio < 0f) {
            // The magnitude goes through the accelerate curve, which at default settings squares
            // it, so 0.75 becomes 0.5625.
            baseSpeed = -interpolator.getInterpolation(-ratio);
            baseSpeed = clamp(baseSpeed, -1f, 1f);
        } else if (ratio > 0f) {
            baseSpeed = interpolator.getInterpolation(ratio);
            baseSpeed = clamp(baseSpeed, -1f, 1f);
        } else {
            baseSpeed = 0f;
        }
        if (baseSpeed == 0f) {
            return 0f;
        }
        float relativeVelocity = this.relativeVelocity[dir];
        float minSpeed = this.minSpeed[dir];
        float maxSpeedVal = this.maxSpeed[dir];
        // Speed scales with the list's extent: ext 1000 times 0.001 gives 1, so 0.5625 stays
        // 0.5625, and then the clamp raises it to 0.63 at density 2. Any nonzero result is at
        // least minSpeed in magnitude.
        float targetVelocity = ext * relativeVelocity;
        float speed;
        if (baseSpeed > 0f) {
            speed = baseSpeed * targetVelocity;
            speed = clamp(speed, minSpeed, maxSpeedVal);
            return speed;
        } else {
            speed = -baseSpeed;
            speed = speed * targetVelocity;
            speed = clamp(speed, minSpeed, maxSpeedVal);
            return -speed;
        }
    }

    // How deep the position lies inside the edge zone, depending on the edge type
    public final float computeEdgeRatio(float value, float edge) {
        // A zero edge size gives 0 and avoids dividing by zero.
        float ratio = 0f;
        if (edge == 0f) {
            return ratio;
        }
        switch (this.edgeType) {
            case 0:
            case 1:
                if (value < edge) {
                    if (value >= 0f) {
                        // Linear inside the zone: value 50 with edge 200 gives 1 - 0.25 = 0.75,
                        // and the ratio reaches 1 at the view's boundary.
                        ratio = 1f - (value / edge);
                    } else if (animating && edgeType == 1) {
                        ratio = 1f;
                    }
                }
                break;
            case 2:
                if (value < 0f) {
                    // Type 2 works only outside the view and grows past 1: value -300 with edge
                    // 200 gives 1.5.
                    ratio = value / (-edge);
                }
                break;
            default:
                break;
        }
        return ratio;
    }

    public final void requestStop() {
        // While needsReset is set, this only clears animating and leaves elapsed time and speed
        // unchanged.
        if (needsReset) {
            animating = false;
            return;
        }
        ScrollState ss = scrollState;
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        // Ramp-down time is the time since startTime clamped to 0 to maxRampDownTime; for example,
        // 300 ms gives 300 and 800 ms gives 500.
        long elapsed = (int) (currentTime - ss.startTime);
        long maxTime = ss.maxRampDownTime;
        if (elapsed > maxTime) {
            elapsed = maxTime;
        } else if (elapsed < 0) {
            elapsed = 0;
        }
        ss.rampDownTime = (int) elapsed;
        // The current speed and time are recorded as the starting point of the ramp-down.
        float speed = ss.computeSpeed(currentTime);
        ss.stopValue = speed;
        ss.stopTime = currentTime;
    }

    public final boolean canScrollInDirection() {
        ScrollState ss = scrollState;
        // Sign of the vertical speed; a speed of 0 gives 0/0 = NaN, which the int cast turns into
        // 0, so no scroll is reported. Horizontal speed is not checked.
        int dir = (int) (ss.speedY / Math.abs(ss.speedY));
        if (dir != 0) {
            ListView lv = listView;
            int count = lv.getCount();
            boolean scrollable = false;
            if (count != 0) {
                int childCount = lv.getChildCount();
                int first = lv.getFirstVisiblePosition();
                if (dir > 0) {
                    // Downward scrolling is possible while items remain below the visible ones or
                    // the last child ends below the list's bottom.
                    if (first + childCount < count) {
                        scrollable = true;
                    } else {
                        int lastBottom = lv.getChildAt(childCount - 1).getBottom();
                        int lvBottom = lv.getHeight();
                        scrollable = lastBottom > lvBottom;
                    }
                } else if (dir < 0) {
                    // Upward scrolling is possible while earlier items exist or the first child
                    // starts above the top.
                    scrollable = first > 0 || lv.getChildAt(0).getTop() < 0;
                }
            }
            return scrollable;
        }
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        handleTouch(view, event);
        // Never consumes the event, so the list keeps its own touch handling.
        return false;
    }

    public final boolean handleTouch(View view, MotionEvent event) {
        if (!this.enabled) {
            return false;
        }
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDown = true;
                alreadyDelayed = false;
                break;
            case MotionEvent.ACTION_UP:
                requestStop();
                return false;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                requestStop();
                return false;
            default:
                return false;
        }
        float width = view.getWidth();
        // Edge zones use the touched view's size, while speed scales with listView's size.
        float speedX = computeScrollSpeed(event.getX(), width, listView.getWidth(), 0);
        float speedY = computeScrollSpeed(event.getY(), view.getHeight(), listView.getHeight(), 1);
        // Speeds are stored on every down and move, even when no new scroll starts.
        scrollState.speedX = speedX;
        scrollState.speedY = speedY;
        // animating blocks another start until it is cleared, so only one run is started at a
        // time.
        if (!animating && canScrollInDirection()) {
            if (this.scrollRunnable == null) {
                this.scrollRunnable = new AutoScrollRunnable(this, 4);
            }
            this.animating = true;
            this.needsReset = true;
            // Only the first start after a down waits delayMs. alreadyDelayed stays true until the next
            // down, so later starts run immediately.
            if (!alreadyDelayed && this.delayMs > 0) {
                // initializes the view helper class before posting
                WeakHashMap viewMap = ViewSupport.viewMap;
                this.listView.postOnAnimationDelayed(this.scrollRunnable, this.delayMs);
            } else {
                this.scrollRunnable.run();
            }
            alreadyDelayed = true;
        }
        return false;
    }
}
