/*
 * AES with a key made from the SHA-256 of the given key, output in Base64 (URL-safe when urlSafe).
 * ECB keeps it deterministic, so an encrypted name can serve as a storage key.
 */
package app.feed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    public static String encrypt(String key, String text, boolean urlSafe) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, base64Flags(urlSafe));
    }

    public static String decrypt(String key, String text, boolean urlSafe) throws Exception {
        byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, base64Flags(urlSafe)));
        return new String(out, StandardCharsets.UTF_8);
    }

    static Cipher cipher(int mode, String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(hash, "AES"));
        return cipher;
    }

    static int base64Flags(boolean urlSafe) {
        return urlSafe ? Base64.URL_SAFE | Base64.NO_WRAP : Base64.NO_WRAP;
    }
}
