// Stand-in for RxHttp's NoBodyParam (RxHttp is not served): a request without body; parameters go
// into the query string.
package rxhttp.wrapper.param;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.RequestBody;

public class NoBodyParam extends Param<NoBodyParam> {
    private final StringBuilder query = new StringBuilder();

    public NoBodyParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public NoBodyParam add(String key, Object value) {
        try {
            query.append(query.length() == 0 ? "" : "&")
                    .append(URLEncoder.encode(key, "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    @Override
    public String getUrl() {
        String url = super.getUrl();
        if (query.length() == 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }
}
