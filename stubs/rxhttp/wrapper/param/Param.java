// Stand-in for RxHttp's Param (RxHttp is not served): url, method, parameters and body of one request.
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

public abstract class Param<P extends Param<P>> {
    private final String url;
    private final Method method;

    protected Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public abstract P add(String key, Object value);

    /** The body sent with the request; null for a request without one. */
    public abstract RequestBody getRequestBody();

    public String getUrl() {
        return url;
    }

    public Method getMethod() {
        return method;
    }
}
