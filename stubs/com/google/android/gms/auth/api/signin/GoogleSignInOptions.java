package com.google.android.gms.auth.api.signin;

/** Stand-in for Play services' GoogleSignInOptions: the games sign-in option. */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }
}
