package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.graphics.Texture;

/** Stand-in for libGDX's TextureLoader: only its TextureParameter, which AssetManager reads. */
public class TextureLoader {
    /** Stand-in for libGDX's TextureLoader.TextureParameter: the min filter of the loaded texture. */
    public static class TextureParameter {
        public Texture.TextureFilter minFilter;
    }
}
