// Stand-in for RxHttp's ParseException (RxHttp is not served): the server answered, but with an
// error code in its envelope.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

public class ParseException extends IOException {
    private final String errorCode;

    /**
     * The response is ignored here; RxHttp's reads the request's method and url from it.
     */
    public ParseException(String errorCode, String message, Response response) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
