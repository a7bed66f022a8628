package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Net;

/** Stand-in for libGDX's AndroidNet: openURI starts an ACTION_VIEW intent from the activity. */
public class AndroidNet implements Net {
    private final Activity activity;

    public AndroidNet(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean openURI(String uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
