// Stand-in for RxHttp's Function callback (RxHttp is not served): a value converter that may throw.
package rxhttp.wrapper.callback;

public interface Function<T, R> {
    R apply(T t) throws Exception;
}
