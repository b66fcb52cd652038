package strings.protection.runtime.text.decoding.core;

/**
 * Stand-in for the outside string-protection runtime, which no registry serves. It decodes
 * nothing: every call returns the encoded text it is given, unchanged, so the hidden strings
 * stay opaque keys.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded, String key) {
        return encoded;
    }

    public static String decrypt(String encoded, String key) {
        return encoded;
    }

    public static String recoverString(String encoded, String key) {
        return encoded;
    }

    public static String decodeLastDigits(String encoded, String key) {
        return encoded;
    }
}
