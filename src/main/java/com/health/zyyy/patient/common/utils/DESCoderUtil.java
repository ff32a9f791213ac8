/*
 * Encrypts strings with DES and carries the result as Base64 text, turning strings into bytes with
 * the platform default charset. encrypt runs the target through desEncrypt and Base64-encodes the
 * cipher bytes. decrypt does the reverse: it Base64-decodes the text and passes the bytes to
 * desDecrypt. Both private helpers build a fresh DES key from the key string's bytes and a new
 * Cipher on every call, so no state is shared between calls. decodeBase64 is a separate plain
 * Base64 decode with no cipher step.
 */
package com.health.zyyy.patient.common.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESCoderUtil {

    /**
     * main passes this key to both encrypt and decrypt. Any key string must yield at least 8
     * bytes, because DESKeySpec reads only the first 8 and throws when there are fewer.
     */
    public static final String secretKey = "YOUR_DES_SECRET_KEY_HERE";

    private static final String ALGORITHM = "DES";

    /**
     * The second print decrypts what encrypt produced, so it echoes the input back when key and
     * charset agree. The third decrypts a fixed ciphertext.
     */
    public static void main(String[] args) throws Exception {
        System.err.println(encrypt("10246",secretKey));
        System.out.println(decrypt(encrypt("10246",secretKey), secretKey));
        System.out.println(decrypt("54feIbgcJA4=", secretKey));
    }

    /**
     * DES加密
     *
     * @param target 加密字符串
     * @param key    密钥
     * @return 加密后的字符串
     * @throws Exception
     */

    public static String encrypt(String target, String key) throws Exception {
        byte[] bt = desEncrypt(target.getBytes(), key.getBytes());
        // Cipher output is arbitrary bytes, so it is Base64-encoded before being returned as text.
        return new BASE64Encoder().encode(bt);

    }


    /**
     * DES解密
     *
     * @param cryptograph 密文
     * @param key         密钥
     * @return 解密后的字符串，密文为null时返回null
     * @throws IOException
     * @throws Exception
     */

    public static String decrypt(String cryptograph, String key) throws IOException, Exception {
        // Only a null cryptograph short-circuits; a null key still fails at key.getBytes().
        if (cryptograph == null)
            return null;
        BASE64Decoder decoder = new BASE64Decoder();
        byte[] bt = desDecrypt(decoder.decodeBuffer(cryptograph), key.getBytes());
        // Decodes with the platform default charset, the same one target.getBytes() used in
        // encrypt, so a round trip on one device gives back the input.
        return new String(bt);
    }

    public static String decodeBase64(String decodeStr) {
        // Stays null both for null input and for any decode failure, so a caller cannot tell those
        // two cases apart.
        String msg = null;
        if (decodeStr != null) {
            BASE64Decoder decoder = new BASE64Decoder();
            try {
                byte[] buf = decoder.decodeBuffer(decodeStr);
                msg = new String(buf);
            } catch (Exception e) {
                msg = null;
            }
        }
        return msg;
    }


    /**
     *  加密
     *
     * @param src
     *            数据源
     * @param key
     *            密钥，长度至少8字节
     * @return 返回加密后的数据
     * @throws Exception
     */

    private static byte[] desEncrypt(byte[] src, byte[] key) throws Exception {

        SecureRandom sr = new SecureRandom();

        DESKeySpec dks = new DESKeySpec(key);

        SecretKeyFactory skf = SecretKeyFactory.getInstance(ALGORITHM);

        SecretKey securekey = skf.generateSecret(dks);

        // desDecrypt requests the same "DES" transformation; both sides must use the same one for
        // decryption to succeed.
        Cipher cipher = Cipher.getInstance(ALGORITHM);

        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);

        return cipher.doFinal(src);

    }

    /**
     * 解密
     *
     * @param src
     *            数据源
     * @param key
     *            密钥，长度至少8字节
     * @return 返回解密后的原始数据
     * @throws Exception
     */

    private static byte[] desDecrypt(byte[] src, byte[] key) throws Exception {
        SecureRandom sr = new SecureRandom();
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory skf = SecretKeyFactory.getInstance(ALGORITHM);
        SecretKey securekey = skf.generateSecret(dks);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
        return cipher.doFinal(src);
    }





}
