package stringguard.runtime.core.internal.crypto.decoder;

/**
 * Stand-in for the outside string-protection runtime, which no registry serves. It decrypts
 * nothing: every call returns the encoded text it is given, unchanged.
 */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(String encoded, String key) {
        return encoded;
    }
}
