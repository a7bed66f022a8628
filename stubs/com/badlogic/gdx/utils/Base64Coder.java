package com.badlogic.gdx.utils;

import java.util.Base64;

/** Stand-in for libGDX's Base64Coder: Base64 text of bytes and back, done by java.util.Base64. */
public class Base64Coder {
    /** A Base64 alphabet; {@code regularMap} is the standard one. */
    public static class CharMap {
        public static final CharMap regularMap = new CharMap(Base64.getDecoder());

        final Base64.Decoder decoder;

        CharMap(Base64.Decoder decoder) {
            this.decoder = decoder;
        }
    }

    /** The Base64 text of the string's bytes in the platform charset. */
    public static String encodeString(String string) {
        return Base64.getEncoder().encodeToString(string.getBytes());
    }

    /** The bytes of the first length characters of Base64 text; bad text throws IllegalArgumentException. */
    public static byte[] decode(int length, CharMap alphabet, char[] in) {
        return alphabet.decoder.decode(new String(in, 0, length));
    }
}
