package app.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.activity.BaseView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Ties a request to a screen's lifecycle: the subscription is disposed when the owner is
 * destroyed, so no reply reaches a screen that is gone.
 */
fun <T> Observable<T>.autoDispose(owner: LifecycleOwner): Observable<T> = doOnSubscribe { disposable ->
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                disposable.dispose()
            }
        }
    })
}

/** As [autoDispose], with the replies delivered on the main thread. */
fun <T> Observable<T>.autoDisposeOnMain(owner: LifecycleOwner): Observable<T> =
    observeOn(AndroidSchedulers.mainThread()).autoDispose(owner)

/** Shows the screen's loading dialog, with no message by default. */
@JvmOverloads
fun BaseView.showLoading(message: String = "") = showLoading(message)
