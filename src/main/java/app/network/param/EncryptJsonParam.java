/*
 * JSON POST parameter type, registered under postEncryptJson, that sends its parameters encrypted
 * inside a one-field JSON object. Building the body serializes the parameter map and encrypts it
 * with AesCipher. It then empties the map, adds the ciphertext as request_data and serializes the
 * map again, so the body holds only request_data.
 */
package app.network.param;

import app.util.AesCipher;

import com.blankj.utilcode.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import okhttp3.RequestBody;

import rxhttp.wrapper.annotation.Param;
import rxhttp.wrapper.param.IJsonObject;
import rxhttp.wrapper.param.JsonParam;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.utils.GsonUtil;

@Param(methodName = "postEncryptJson")
public final class EncryptJsonParam extends JsonParam {
    @Override
    public RequestBody getRequestBody() {
        byte[] encryptByte;
        // With no parameter map the body is an empty request typed as JSON.
        if (getParams() != null) {
            String json = GsonUtil.toJson(getParams());

            byte[] encryptBy = AesCipher.INSTANCE.encrypt(json);
            getParams().clear();
            add("request_data", new String(encryptBy, Charsets.UTF_8));
            String body = GsonUtil.toJson(getParams());
            if (body == null) {
                encryptByte = new byte[0];
            } else {
                try {
                    // 字符集名为空或不支持时使用UTF-8
                    encryptByte = body.getBytes(StringUtils.isSpace("") || !Charset.isSupported("") ? "UTF-8" : "");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    encryptByte = body.getBytes();
                }
            }
        } else {
            encryptByte = new byte[0];
        }
        // The body is built here, not by super, so the bytes prepared above go out with the JSON
        // media type.
        return RequestBody.create(IJsonObject.MEDIA_TYPE_JSON, encryptByte);

    }

    public EncryptJsonParam(final String url) {
        super(url, Method.POST);
        if (url != null) {
        } else {
            Intrinsics.throwJavaNpe("url");
            throw null;
        }
    }
}
