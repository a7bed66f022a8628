package com.google.android.gms.games;

import android.content.Intent;
import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play services' LeaderboardsClient: a leaderboard intent names the leaderboard asked
 * for (extra {@link #EXTRA_LEADERBOARD_ID}); a submitted score is kept here. No network.
 */
public class LeaderboardsClient {
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    private final Map<String, Long> scores = new HashMap<>();

    LeaderboardsClient() {
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return new Task<>(new Intent().putExtra(EXTRA_LEADERBOARD_ID, leaderboardId), null);
    }

    public void submitScore(String leaderboardId, long score) {
        scores.put(leaderboardId, score);
    }

    /** The last score submitted to the leaderboard, or null. */
    public Long getSubmittedScore(String leaderboardId) {
        return scores.get(leaderboardId);
    }
}
