package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for libGDX's AssetManager: load queues a file (an internal file: the app's assets),
 * update loads one queued file a call and finishLoading all of them; loaded assets are counted
 * by reference and disposed when unloaded as often as they were loaded. Textures, sounds and
 * music are the types it loads; a missing file fails when it is loaded, naming the file.
 */
public class AssetManager {
    private static final class Request {
        final String fileName;
        final Class<?> type;
        final TextureParameter parameter;

        Request(String fileName, Class<?> type, TextureParameter parameter) {
            this.fileName = fileName;
            this.type = type;
            this.parameter = parameter;
        }
    }

    private final List<Request> queue = new ArrayList<>();
    private final Map<String, Object> assets = new HashMap<>();
    private final Map<String, Integer> refCounts = new HashMap<>();
    private int loaded;
    private int toLoad;

    public void load(String fileName, Class<?> type, TextureParameter parameter) {
        if (queue.isEmpty()) {
            loaded = 0;
            toLoad = 0;
        }
        queue.add(new Request(fileName, type, parameter));
        toLoad++;
    }

    public void load(String fileName, Class<?> type) {
        load(fileName, type, null);
    }

    /** load(fileName, type), arguments swapped. */
    public void load(Class<?> type, String fileName) {
        load(fileName, type, null);
    }

    /**
     * Loads the next queued file (an asset already loaded only gains a reference); true once the
     * queue is empty.
     */
    public boolean update() {
        if (queue.isEmpty()) {
            return true;
        }
        Request request = queue.remove(0);
        if (!assets.containsKey(request.fileName)) {
            assets.put(request.fileName, create(request));
            refCounts.put(request.fileName, 0);
        }
        refCounts.put(request.fileName, refCounts.get(request.fileName) + 1);
        loaded++;
        return queue.isEmpty();
    }

    private Object create(Request request) {
        FileHandle file = Gdx.files.internal(request.fileName);
        if (!file.exists()) {
            throw new GdxRuntimeException("Couldn't load asset: " + request.fileName,
                    new GdxRuntimeException("File not found: " + request.fileName + " (Internal)"));
        }
        if (request.type == Texture.class) {
            Texture texture = new Texture(file);
            TextureParameter parameter = request.parameter;
            if (parameter != null && parameter.minFilter != null) {
                texture.setFilter(parameter.minFilter, Texture.TextureFilter.Nearest);
            }
            return texture;
        }
        if (request.type == Sound.class) {
            return new Sound();
        }
        if (request.type == Music.class) {
            return new Music();
        }
        throw new GdxRuntimeException("No loader for type: " + request.type.getSimpleName());
    }

    /** Loads everything queued. */
    public void finishLoading() {
        while (!update()) {
        }
    }

    /** Share of the files queued since the queue was last empty that are loaded, 1 when none are. */
    public float getProgress() {
        if (toLoad == 0) {
            return 1f;
        }
        return Math.min(1f, loaded / (float) toLoad);
    }

    public <T> T get(String fileName, Class<T> type) {
        Object asset = assets.get(fileName);
        if (!type.isInstance(asset)) {
            throw new GdxRuntimeException("Asset not loaded: " + fileName);
        }
        return type.cast(asset);
    }

    /** get(fileName, type), arguments swapped. */
    public <T> T get(Class<T> type, String fileName) {
        return get(fileName, type);
    }

    public boolean isLoaded(String fileName) {
        return assets.containsKey(fileName);
    }

    /**
     * A queued file leaves the queue; a loaded one loses a reference and is disposed when it has
     * none left.
     */
    public void unload(String fileName) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).fileName.equals(fileName)) {
                queue.remove(i);
                toLoad--;
                return;
            }
        }
        Object asset = assets.get(fileName);
        if (asset == null) {
            throw new GdxRuntimeException("Asset not loaded: " + fileName);
        }
        int refCount = refCounts.get(fileName) - 1;
        if (refCount > 0) {
            refCounts.put(fileName, refCount);
            return;
        }
        assets.remove(fileName);
        refCounts.remove(fileName);
        if (asset instanceof Texture) {
            ((Texture) asset).dispose();
        } else if (asset instanceof Sound) {
            ((Sound) asset).dispose();
        } else if (asset instanceof Music) {
            ((Music) asset).dispose();
        }
    }

}
