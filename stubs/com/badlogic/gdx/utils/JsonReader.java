package com.badlogic.gdx.utils;

import com.google.gson.JsonParser;

import java.io.CharArrayReader;

/** Stand-in for libGDX's JsonReader: parses JSON text (leniently, as libGDX does) with Gson. */
public class JsonReader {
    /** Parses the first length characters of data; malformed text throws Gson's JsonParseException. */
    public JsonValue parse(char[] data, int length) {
        return new JsonValue(JsonParser.parseReader(new CharArrayReader(data, 0, length)));
    }
}
