package com.belremex.north.lite;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The redeem-code check: a code is compared as encode(hash(code)), the Base64 of the Base64 of
 * its MD5 digest, so the screen holds no code in plain text.
 */
public final class CodeHasher {
    private CodeHasher() {
    }

    /** The MD5 digest of the text's UTF-8 bytes, in Base64. */
    public static String hash(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return encode(digest);
    }

    /** The text's UTF-8 bytes in Base64. */
    public static String encode(String text) {
        return encode(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
