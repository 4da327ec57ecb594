// Stand-in for RxHttp's JsonParam (RxHttp is not served): parameters sent as one JSON object.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

import rxhttp.wrapper.utils.GsonUtil;

public class JsonParam extends Param<JsonParam> implements IJsonObject {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public JsonParam add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public JsonParam addAll(Map<String, ?> map) {
        params.putAll(map);
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public RequestBody getRequestBody() {
        return RequestBody.create(GsonUtil.toJson(params), MEDIA_TYPE_JSON);
    }
}
