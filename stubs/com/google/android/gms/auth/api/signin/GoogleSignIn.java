package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play services' GoogleSignIn: nobody is signed in until a sign-in result carrying an
 * account name (extra {@link AccountManager#KEY_ACCOUNT_NAME}) comes back; that account is then
 * kept in the app's preferences as the last one signed in. No network.
 */
public final class GoogleSignIn {
    private static final String PREFS = "com.google.android.gms.signin";
    private static final String KEY = "accountName";

    /** The app whose preferences keep the account, from {@link #getClient}. */
    private static Context app;

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = prefs(context).getString(KEY, null);
        return name == null ? null : new GoogleSignInAccount(name);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        app = context.getApplicationContext();
        return new GoogleSignInClient();
    }

    /** Reads the sign-in activity's result: an account if it names one, else a failure. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (name == null) {
            return new Task<>(null, new Exception("Sign-in failed: no account"));
        }
        prefs(app).edit().putString(KEY, name).apply();
        return new Task<>(new GoogleSignInAccount(name), null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
