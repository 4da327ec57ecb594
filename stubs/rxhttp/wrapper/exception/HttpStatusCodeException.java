// Stand-in for RxHttp's HttpStatusCodeException (RxHttp is not served): a reply with a status
// outside 2xx; the message is the status code.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class HttpStatusCodeException extends IOException {
    public HttpStatusCodeException(Response response) {
        super(String.valueOf(response.code()));
    }
}
