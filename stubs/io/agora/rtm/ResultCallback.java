// Stand-in for Agora RTM (not served; the RTM service can't be had): the result of an async call.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(ErrorInfo errorInfo);
}
