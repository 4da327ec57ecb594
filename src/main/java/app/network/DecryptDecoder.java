/*
 * Decodes a response body. It reads the body's return_data field, Base64-decodes it, decrypts it
 * with AES in CBC mode with PKCS5 padding and returns the plaintext as a UTF-8 string.
 */
package app.network;

import android.util.Base64;

import com.blankj.utilcode.util.EncryptUtils;

import kotlin.text.Charsets;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.callback.Function;

public final class DecryptDecoder<T, R> implements Function {
    public static final DecryptDecoder INSTANCE = new DecryptDecoder<>();

    @Override
    public String apply(Object value) throws JSONException {
        // A value that is not a String throws ClassCastException, and text that is not a JSON
        // object throws JSONException.
        String it = (String) value;
        JSONObject jodata = new JSONObject(it);
        // optString yields an empty string when return_data is missing, and the empty-array branch
        // below then skips Base64 decoding.
        String returnData = jodata.optString("return_data");

        // 密钥摘要后前32字节为key，后16字节为iv
        byte[] keybyte = "REPLACE_WITH_KEY".getBytes(Charsets.UTF_8);
        byte[] keybyte1 = EncryptUtils.encryptSHA384(keybyte);
        byte[] key = Arrays.copyOfRange(keybyte1, 0, 32);
        byte[] iv = Arrays.copyOfRange(keybyte1, 32, 48);

        byte[] needDecrypByte = returnData.getBytes(Charsets.UTF_8);
        byte[] res = EncryptUtils.decryptAES(needDecrypByte.length == 0 ? new byte[0] : Base64.decode(needDecrypByte, Base64.NO_WRAP),
                key,
                "AES/CBC/PKCS5Padding",
                iv);
        return new String(res, Charsets.UTF_8);
    }
}
