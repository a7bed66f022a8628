package ui.widgets;

import android.view.animation.AnimationUtils;

/**
 * A posted task whose kind picks what it does. The project posts only kind 4: one step of a
 * ListAutoScroller's scrolling, which posts the next step until the scroll ends.
 */
public final class AutoScrollRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public AutoScrollRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind != 4) {
            return;
        }
        ListAutoScroller scroller = (ListAutoScroller) this.target;
        if (!scroller.animating) {
            return;
        }
        ScrollState state = scroller.scrollState;
        long now = AnimationUtils.currentAnimationTimeMillis();
        // needsReset marks a fresh start: the ramp up begins with this step.
        if (scroller.needsReset) {
            scroller.needsReset = false;
            state.startTime = now;
            state.stopTime = -1;
            state.stepTime = now;
        }
        // The scroll ends once the ramp down after the touch has run out, or the list cannot
        // move further that way.
        if ((state.stopTime >= 0 && now > state.stopTime + state.rampDownTime) || !scroller.canScrollInDirection()) {
            scroller.animating = false;
            return;
        }
        int dy = (int) ((now - state.stepTime) * state.computeSpeed(now) * state.speedY);
        state.stepTime = now;
        scroller.listView.scrollListBy(dy);
        scroller.listView.postOnAnimation(this);
    }
}
