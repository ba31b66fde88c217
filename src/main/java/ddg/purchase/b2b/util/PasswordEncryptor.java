/*
 * Encrypts text with AES under a key derived from a key string, and returns the ciphertext as
 * single-line Base64.
 */
package ddg.purchase.b2b.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's own helper for the stored password: AES under the SHA-256 of the key, in Base64.
 */
public final class PasswordEncryptor {

    public static String encrypt(String text, String key) {
        try {
            // SHA-256 gives 32 bytes, so any key string becomes a 256-bit AES key.
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked crypto exceptions are rethrown unchecked, so callers get no error value.
            throw new IllegalStateException(e);
        }
    }
}
