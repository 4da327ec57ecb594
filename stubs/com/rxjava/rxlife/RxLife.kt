// Stand-in for RxLife (not served): subscribes an Observable for as long as a LifecycleOwner lives,
// disposing it on the owner's ON_DESTROY.
package com.rxjava.rxlife

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

fun <T : Any> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = ObservableLife(this, owner)

class ObservableLife<T : Any>(private val upstream: Observable<T>, private val owner: LifecycleOwner) {

    /** Must be called on the main thread, like the lifecycle it watches. */
    fun subscribe(observer: Observer<in T>) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        upstream.subscribe(LifeObserver(observer, lifecycle))
    }

    private class LifeObserver<T : Any>(
        private val downstream: Observer<in T>,
        private val lifecycle: Lifecycle
    ) : Observer<T>, LifecycleEventObserver {
        private var disposable: Disposable? = null

        override fun onSubscribe(d: Disposable) {
            disposable = d
            onMain { lifecycle.addObserver(this) }
            downstream.onSubscribe(d)
        }

        override fun onNext(t: T) {
            if (disposable?.isDisposed != true) downstream.onNext(t)
        }

        override fun onError(e: Throwable) {
            onMain { lifecycle.removeObserver(this) }
            downstream.onError(e)
        }

        override fun onComplete() {
            onMain { lifecycle.removeObserver(this) }
            downstream.onComplete()
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable?.dispose()
                lifecycle.removeObserver(this)
            }
        }

        private fun onMain(action: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) action() else Handler(Looper.getMainLooper()).post(action)
        }
    }
}
