/*
 * Encrypts and decrypts text with AES-128 in CBC mode, the key being the first 16 bytes of the
 * seed's SHA-256 hash, so the same seed always gives the same key. encrypt puts its random IV in
 * front of the ciphertext and Base64-encodes both; decrypt splits the first 16 decoded bytes back
 * off as the IV. Failures in encrypt are raised as IllegalStateException, while decrypt reports
 * unreadable or mismatched input as null.
 */
package com.health.zyyy.patient.common.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of short texts (the remembered password) under a key derived from a seed (the
 * user name). The result is Base64 of a random 16-byte IV followed by the AES/CBC ciphertext.
 */
public final class AesUtils {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private AesUtils() {
    }

    /**
     * text encrypted under seed; null when text or seed is null.
     */
    public static String encrypt(String seed, String text) {
        if (seed == null || text == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh random IV each call means the same text under the same seed gives a
            // different string every time; decrypt reads the IV back from the output, so nothing
            // else has to be stored.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(seed), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
            // Layout: bytes 0-15 hold the IV, then the ciphertext, which PKCS5 padding makes a
            // multiple of 16; a 5-byte text gives 16 + 16 = 32 bytes, 44 Base64 characters.
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            // NO_WRAP leaves out line breaks, so the result is one line; decrypt decodes with the
            // same flag.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The text encrypt(seed, text) gave; null when encrypted is null/empty or was not made under
     * this seed.
     */
    public static String decrypt(String seed, String encrypted) throws UnsupportedEncodingException {
        if (seed == null || encrypted == null || encrypted.length() == 0) {
            return null;
        }
        try {
            // Malformed Base64 throws IllegalArgumentException, which the second catch turns into
            // null.
            byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
            // 16 bytes or fewer leave no ciphertext after the IV, so there is nothing to decrypt.
            if (data.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(seed), new IvParameterSpec(data, 0, IV_LENGTH));
            // A different seed gives a different key, and the padding check on the last block then
            // fails in most cases, raising a GeneralSecurityException that returns null.
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), "UTF-8");
        } catch (GeneralSecurityException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static SecretKeySpec key(String seed) throws GeneralSecurityException, UnsupportedEncodingException {
        // Only the first 16 of SHA-256's 32 bytes are used, giving a 128-bit AES key.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8"));
        byte[] key = new byte[16];
        System.arraycopy(hash, 0, key, 0, key.length);
        return new SecretKeySpec(key, "AES");
    }
}
