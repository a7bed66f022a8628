/*
 * Checks that ProgressVisibilityTask hides a progress bar (GONE) when run with action 0 and shows
 * it (VISIBLE) when run with action 1.
 */
package ui.widgets;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressVisibilityTaskTest {
    @Test
    public void actionZeroHidesAndOtherActionsShow() {
        ContentLoadingProgressBar bar = new ContentLoadingProgressBar(RuntimeEnvironment.getApplication());
        new ProgressVisibilityTask(bar, 0).run();
        assertEquals(View.GONE, bar.getVisibility());
        // Runs on the same bar just hidden, so the check proves the switch back to visible.
        new ProgressVisibilityTask(bar, 1).run();
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
