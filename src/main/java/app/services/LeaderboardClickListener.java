/*
 * Listens to the task that yields the leaderboard's intent: success has the launcher start that
 * intent, while failure is only logged under the "Leaderboard" tag.
 */
package app.services;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.vorsz.jump4love.AndroidLauncher;

/**
 * Opens the leaderboard once its intent is ready; a failure is logged.
 */
public final class LeaderboardClickListener implements OnSuccessListener<Intent>, OnFailureListener {
    public final AndroidLauncher launcher;

    public LeaderboardClickListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onSuccess(Intent intent) {
        // Started for a result, so the outcome returns to the launcher's onActivityResult tagged
        // with RC_LEADERBOARD.
        launcher.startActivityForResult(intent, AndroidLauncher.RC_LEADERBOARD);
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("Leaderboard", "Unable to show the leaderboard", e);
    }
}
