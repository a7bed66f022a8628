package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/** Stand-in for Play services' GoogleSignInClient: gives the intent that starts sign-in. */
public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    /** The intent to start for a result; the result goes to {@link GoogleSignIn#getSignedInAccountFromIntent}. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
