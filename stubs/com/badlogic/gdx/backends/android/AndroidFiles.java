package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files;

/**
 * Stand-in for libGDX's Android Files: Internal = the application's assets, Local = its files
 * directory.
 */
public class AndroidFiles implements Files {
    public final AssetManager assets;
    private final String localPath;

    public AndroidFiles(AssetManager assets, String localPath) {
        this.assets = assets;
        this.localPath = localPath;
    }

    @Override
    public AndroidFileHandle internal(String path) {
        return new AndroidFileHandle(assets, path, FileType.Internal);
    }

    @Override
    public AndroidFileHandle local(String path) {
        return new AndroidFileHandle(assets, path, FileType.Local);
    }

    @Override
    public String getLocalStoragePath() {
        return localPath;
    }
}
