package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for libGDX's Files: makes file handles of the kinds the game uses. */
public interface Files {
    enum FileType {
        /** read-only, in the application's assets */
        Internal,
        /** in the application's own files directory */
        Local
    }

    FileHandle internal(String path);

    FileHandle local(String path);

    /** The directory that Local paths are relative to. */
    String getLocalStoragePath();
}
