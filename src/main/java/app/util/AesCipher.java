/*
 * Turns a string into Base64 text of its AES/CBC ciphertext, with both key and IV cut from one
 * SHA-384 digest of a fixed secret; callers use the single shared INSTANCE.
 */
package app.util;

import android.util.Base64;
import com.blankj.utilcode.util.EncryptUtils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * aes加密
 */
public final class AesCipher {
    public static final AesCipher INSTANCE = new AesCipher();

    public final byte[] encrypt(String content) {
        byte[] data = content.getBytes(StandardCharsets.UTF_8);
        // 用空格补齐到16字节的整数倍（已对齐时再补16个）
        int padding = 16 - (data.length % 16);
        // Each pass appends one space. For "hello" (5 bytes) padding is 11, giving 16 bytes;
        // PKCS5Padding then adds one full block, so the ciphertext is 32 bytes and the output is
        // 44 Base64 characters.
        for (int i = 0; i < padding; i++) {
            byte[] tmp = " ".getBytes(StandardCharsets.UTF_8);
            byte[] res = new byte[data.length + tmp.length];
            System.arraycopy(data, 0, res, 0, data.length);
            System.arraycopy(tmp, 0, res, data.length, tmp.length);
            data = res;
        }
        byte[] secretKey = "AES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8);
        // A SHA-384 digest is 48 bytes, so the two ranges below use all of it.
        byte[] key = EncryptUtils.encryptSHA384(secretKey);
        // 前32字节作密钥，32~48字节作iv
        byte[] encrypt = EncryptUtils.encryptAES(data, Arrays.copyOfRange(key, 0, 32), "AES/CBC/PKCS5Padding", Arrays.copyOfRange(key, 32, 48));
        byte[] encode;
        // A null or empty result gives an empty array instead of an exception. Flag 2 is
        // Base64.NO_WRAP, so the output has no line breaks.
        if (encrypt != null && encrypt.length != 0) {
            encode = Base64.encode(encrypt, 2);
        } else {
            encode = new byte[0];
        }
        return encode;
    }
}
