// Stand-in for RxHttp's Method (RxHttp is not served): the HTTP methods the app's requests use.
package rxhttp.wrapper.param;

/**
 * RxHttp's Method also has HEAD, PUT, PATCH and DELETE.
 */
public enum Method {
    GET,
    POST;

    public boolean isGet() {
        return this == GET;
    }

    public boolean isPost() {
        return this == POST;
    }
}
