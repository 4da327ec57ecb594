/*
 * Observes a string reply and ignores its content, only throwing a NullPointerException when the
 * reply is null.
 */
package app.callback;

import app.network.ErrorObserver;

import kotlin.jvm.internal.Intrinsics;

public final class StringResponseObserver extends ErrorObserver<String> {
    @Override 
    public void onNext(String t) {
        if (t == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
    }
}
