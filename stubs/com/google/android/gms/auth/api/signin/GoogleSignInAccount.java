package com.google.android.gms.auth.api.signin;

/** Stand-in for Play services' GoogleSignInAccount: a signed-in account, known by its name. */
public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
