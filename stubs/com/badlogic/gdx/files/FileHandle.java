package com.badlogic.gdx.files;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Stand-in for libGDX's FileHandle: a path of a given kind. Local paths live in the application's
 * files directory; reading an Internal path (the assets) is done by AndroidFileHandle.
 */
public class FileHandle {
    protected final String path;
    protected final Files.FileType type;

    protected FileHandle(String path, Files.FileType type) {
        this.path = path;
        this.type = type;
    }

    public String path() {
        return path;
    }

    /** The file on disk of a Local path, in the local storage directory. */
    private File file() {
        return new File(Gdx.files.getLocalStoragePath(), path);
    }

    public boolean exists() {
        return file().exists();
    }

    public InputStream read() {
        try {
            return new FileInputStream(file());
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path + " (" + type + ")", e);
        }
    }

    /** Reads the whole file as text in the platform charset. */
    public String readString() {
        StringBuilder text = new StringBuilder();
        try (Reader reader = new InputStreamReader(read())) {
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                text.append(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path + " (" + type + ")", e);
        }
        return text.toString();
    }

    /** Writes the text in the platform charset, replacing the file unless append is true. */
    public void writeString(String string, boolean append) {
        if (type == Files.FileType.Internal) {
            throw new GdxRuntimeException("Cannot write to an internal file: " + path);
        }
        File file = file();
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append))) {
            writer.write(string);
        } catch (IOException e) {
            throw new GdxRuntimeException("Error writing file: " + path + " (" + type + ")", e);
        }
    }

}
