/*
 * Runs the game inside a libGDX Android activity and keeps the Google sign-in and leaderboards
 * clients the game reaches through it. onCreate builds the sign-in client, makes a leaderboards
 * client at once when an account is already signed in, and then starts the game with this activity
 * as its host. signIn opens the sign-in screen, and its result comes back through
 * onActivityResult, which makes the leaderboards client once the account is obtained.
 */
package com.vorsz.jump4love;

import android.content.Intent;
import android.os.Bundle;

import app.asset.GameApp;
import app.asset.Host;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;

/**
 * The launcher activity: runs the game and is its Host for Google sign-in, the leaderboard and
 * starting intents.
 */
public class AndroidLauncher extends AndroidApplication implements Host {
    /**
     * Request codes that tag activities started for a result, so onActivityResult can tell which
     * one answered.
     */
    public static final int RC_SIGN_IN = 9001;
    public static final int RC_LEADERBOARD = 9004;

    public GoogleSignInClient signInClient;
    public LeaderboardsClient leaderboardsClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        // Without an earlier sign-in the client stays null until a signIn succeeds.
        if (account != null) {
            leaderboardsClient = Games.getLeaderboardsClient(this, account);
        }
        initialize(new GameApp(this), new AndroidApplicationConfiguration());
    }

    public void signIn() {
        startActivityForResult(signInClient.getSignInIntent(), RC_SIGN_IN);
    }

    public void submitScore(int score) {
        leaderboardsClient.submitScore(getString(R.string.leaderboard_id), score);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignIn.getSignedInAccountFromIntent(data).addOnSuccessListener(
                    account -> leaderboardsClient = Games.getLeaderboardsClient(this, account));
        }
    }
}
