/*
 * Decrypts Base64 text that was encrypted with password-based DES (PBEWithMD5AndDES) and returns
 * it as a UTF-8 string. The key is derived from the password, the salt field and iterationCount,
 * and the same salt and count are passed as cipher parameters, so both have to match the
 * encrypting side. Each call derives a new key and reinitializes the shared cipher field, so one
 * instance should not be used by two threads at once.
 */
package lormevia.editor.christmasframe.Admob;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class PbeDecryptor {
    Cipher cipher;
    // 8-byte PBE salt (placeholder)
    byte[] salt = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
    int iterationCount = 19;

    public String decrypt(String password, String encryptedText) throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException, IOException {

        PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), this.salt, this.iterationCount);
        SecretKey key = SecretKeyFactory.getInstance("PBEWithMD5AndDES").generateSecret(keySpec);
        PBEParameterSpec paramSpec = new PBEParameterSpec(this.salt, this.iterationCount);
        this.cipher = Cipher.getInstance(key.getAlgorithm());
        // Mode 2 is Cipher.DECRYPT_MODE.
        this.cipher.init(2, key, paramSpec);
        // The basic java.util.Base64 decoder throws IllegalArgumentException on line breaks or
        // URL-safe characters; on Android it requires API level 26 or higher.
        byte[] enc = Base64.getDecoder().decode(encryptedText);
        // A wrong password or mismatched salt typically surfaces here as BadPaddingException.
        byte[] utf8EncodedData = this.cipher.doFinal(enc);
        return new String(utf8EncodedData, "UTF-8");
    }
}
