// Stand-in for RxHttp's FormParam (RxHttp is not served): parameters sent as a url-encoded form.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import rxhttp.wrapper.entity.KeyValuePair;

public class FormParam extends Param<FormParam> {
    private final List<KeyValuePair> keyValuePairs = new ArrayList<>();

    public FormParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public FormParam add(String key, Object value) {
        keyValuePairs.add(new KeyValuePair(key, value));
        return this;
    }

    public List<KeyValuePair> getKeyValuePairs() {
        return keyValuePairs;
    }

    /**
     * This stub always builds a url-encoded form; RxHttp's FormParam sends multipart once files
     * are added.
     */
    @Override
    public RequestBody getRequestBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (KeyValuePair pair : keyValuePairs) {
            builder.add(pair.getKey(), String.valueOf(pair.getValue()));
        }
        return builder.build();
    }
}
