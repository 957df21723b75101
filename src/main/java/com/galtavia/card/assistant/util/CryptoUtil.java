/*
 * Decrypts Base64 text with Triple DES in ECB mode with PKCS5 padding. The key is fixed at class
 * load by buildKey, which passes a constant string through SignUtils.md5 and keeps the first 24
 * bytes of the returned text. decrypt decodes the input with Base64Decoder, runs the cipher and
 * returns the plaintext, or null on a cipher failure.
 */
package com.galtavia.card.assistant.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES(DESede)解密
 */
public class CryptoUtil {
    /**
     * 密钥
     */
    private static final byte[] KEY = buildKey("YOUR_DESEDE_KEY");

    /**
     * 解密
     * @param data 解密的字符串
     * @return 解密后的字符串
     */
    public static String decrypt(String data) {
        Base64Decoder base64 = new Base64Decoder();
        // Bad Base64 characters throw unchecked here, before the try, so that error is not turned
        // into null.
        byte[] bytes = base64.decode(data);
        try {
            SecretKey secretKey = new SecretKeySpec(KEY, "DESede");
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            bytes = cipher.doFinal(bytes);
            // new String uses the platform default charset.
            return new String(bytes);
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 构建key：取摘要字符串的前24个字节
     * @param key 原始密钥字符串
     * @return 24字节的密钥
     */
    public static byte[] buildKey(String key) {
        String md5_32 = SignUtils.md5(key);
        byte[] md5 = md5_32.getBytes();
        // DESede keys are 24 bytes long, so exactly that many are copied; a returned string
        // shorter than 24 bytes would make the loop throw.
        byte[] result = new byte[24];
        for (int i = 0; i < 24; i++) {
            result[i] = md5[i];
        }
        return result;
    }
}
