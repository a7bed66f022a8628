package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for libGDX's AndroidFileHandle: a FileHandle whose Internal paths are read from the
 * application's assets through Android's AssetManager.
 */
public class AndroidFileHandle extends FileHandle {
    private final AssetManager assets;

    public AndroidFileHandle(AssetManager assets, String path, Files.FileType type) {
        super(path, type);
        this.assets = assets;
    }

    @Override
    public boolean exists() {
        if (type == Files.FileType.Internal) {
            try {
                assets.open(path).close();
                return true;
            } catch (IOException e) {
                // An asset directory gives false in this stub, unlike libGDX, which also counts a
                // path with a non-empty assets.list.
                return false;
            }
        }
        return super.exists();
    }

    @Override
    public InputStream read() {
        if (type == Files.FileType.Internal) {
            try {
                return assets.open(path);
            } catch (IOException e) {
                throw new GdxRuntimeException("Error reading file: " + path + " (" + type + ")", e);
            }
        }
        return super.read();
    }
}
