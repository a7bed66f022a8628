package com.badlogic.gdx.utils;

import com.google.gson.JsonElement;

/** Stand-in for libGDX's JsonValue: a parsed JSON tree (Gson's), as JsonReader hands it to Json. */
public class JsonValue {
    final JsonElement element;

    JsonValue(JsonElement element) {
        this.element = element;
    }
}
