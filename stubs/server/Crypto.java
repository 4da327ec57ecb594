// Stand-in for the app's server (the real one can't be had): the wire encryption both ends share.
// Requests are AES/CBC/PKCS5Padding under AesCipher's secret and padded with spaces before that;
// responses under DecryptDecoder's secret. Key = SHA-384(secret)[0:32], iv = [32:48], Base64 NO_WRAP.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {
    /** The string in app/util/AesCipher.java, as written. */
    public static final String REQUEST_SECRET = "AES_KEY_PLACEHOLDER";
    /** The string in app/network/DecryptDecoder.java, as written. */
    public static final String RESPONSE_SECRET = "REPLACE_WITH_KEY";

    private Crypto() {
    }

    /** Base64 text of a request_data field to the JSON it holds, without the trailing pad spaces. */
    public static String decryptRequest(String base64) throws Exception {
        String plain = new String(aes(Base64.getDecoder().decode(base64), REQUEST_SECRET, Cipher.DECRYPT_MODE),
                StandardCharsets.UTF_8);
        int end = plain.length();
        while (end > 0 && plain.charAt(end - 1) == ' ') {
            end--;
        }
        return plain.substring(0, end);
    }

    /** Plain response text to the Base64 text of a return_data field. */
    public static String encryptResponse(String plain) throws Exception {
        return Base64.getEncoder().encodeToString(
                aes(plain.getBytes(StandardCharsets.UTF_8), RESPONSE_SECRET, Cipher.ENCRYPT_MODE));
    }

    public static byte[] aes(byte[] data, String secret, int mode) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-384").digest(secret.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOfRange(digest, 0, 32), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(digest, 32, 48)));
        return cipher.doFinal(data);
    }
}
