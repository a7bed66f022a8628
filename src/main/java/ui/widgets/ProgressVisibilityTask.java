/*
 * Sets a ContentLoadingProgressBar's visibility when run, from an action code fixed at
 * construction.
 */
package ui.widgets;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressVisibilityTask implements Runnable {
    public final int action;
    /**
     * The same bar instance is acted on each time the task runs.
     */
    public final ContentLoadingProgressBar progressBar;

    public ProgressVisibilityTask(
            ContentLoadingProgressBar contentLoadingProgressBar,
            int action) {
        this.action = action;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override
    public final void run() {
        // 0 hides the bar, any other value shows it
        switch (this.action) {
            case 0:
                // GONE also removes the bar from layout, unlike INVISIBLE.
                progressBar.setVisibility(View.GONE);
                return;
            default:
                progressBar.setVisibility(View.VISIBLE);
                return;
        }
    }
}
