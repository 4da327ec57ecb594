/*
 * Single-method callback that hands a result of type T to its receiver.
 */
package app.callback2;

public interface Callback2<T> {
    void onResult(T data);
}
