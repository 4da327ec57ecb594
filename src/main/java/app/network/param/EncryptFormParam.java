/*
 * Form POST parameter type, registered under the method name postEncryptForm, that replaces all
 * form fields with one encrypted field. When the body is built, the current pairs are gathered
 * into an ordered map and serialized to JSON. That JSON is encrypted with AesCipher and sent as
 * the single request_data field of an ordinary form body.
 */
package app.network.param;

import app.util.AesCipher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rxhttp.wrapper.annotation.Param;
import rxhttp.wrapper.entity.KeyValuePair;
import rxhttp.wrapper.param.FormParam;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.utils.GsonUtil;

@Param(methodName = "postEncryptForm")
public final class EncryptFormParam extends FormParam {
    @Override public RequestBody getRequestBody() {
        byte[] encryptByte;

        // LinkedHashMap keeps fields in insertion order. A repeated key keeps its first position
        // but its last value, so a=1, b=2, a=3 serializes as {a:3, b:2}.
        Map<String, Object> json = new LinkedHashMap<>();
        for (KeyValuePair pair : getKeyValuePairs()) {
            json.put(pair.getKey(), pair.getValue());
        }

        String data = GsonUtil.toJson(json);
        getKeyValuePairs().clear();

        encryptByte = AesCipher.INSTANCE.encrypt(data);

        add("request_data", new String(encryptByte, Charsets.UTF_8));


        RequestBody body = super.getRequestBody();
        return body;
    }

    public EncryptFormParam(final String url) {
        super(url, Method.POST);
        if (url != null) {
        } else {
            Intrinsics.throwJavaNpe("url");
            throw null;
        }
    }
}
