package app.ext

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.activity.BaseView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.FileInputStream

/**
 * Ties a request to a screen's lifecycle: the subscription is disposed when the owner is
 * destroyed, so no reply reaches a screen that is gone.
 */
fun <T> Observable<T>.autoDispose(owner: LifecycleOwner): Observable<T> = doOnSubscribe { disposable ->
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Only ON_DESTROY disposes, so the request keeps running through pause and stop.
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Removed first, so the owner does not keep this observer, and with it the
                // disposable, after destroy.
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

/**
 * Loads an image into the view: an ".svga" path into an SVGA view plays from that local file,
 * anything else (url, file, resource) goes through Glide with the placeholder and
 * transformations given.
 */
fun Context.loadImg(url: Any?, view: ImageView, placeholder: Int = 0, vararg transformations: Transformation<Bitmap>) {
    // An .svga path only takes this branch on an SVGAImageView. The suffix is matched in any case.
    // On a plain ImageView it goes to Glide.
    if (url is String && url.endsWith(".svga", true) && view is SVGAImageView) {
        // FileInputStream throws if the file is missing, before the parser is reached.
        SVGAParser.shareParser().decodeFromInputStream(FileInputStream(url), url, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                view.setVideoItem(videoItem)
                view.startAnimation()
            }

            // A parse failure leaves the view as it was.
            override fun onError() {}
        }, true)
        return
    }
    var request = Glide.with(this).load(url)
    // 0 means no placeholder. Otherwise the same drawable also serves as the error image.
    if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
    // All transformations are combined into one, applied in the order given.
    if (transformations.isNotEmpty()) request = request.transform(MultiTransformation(*transformations))
    request.into(view)
}

/** The emoji text of a Unicode code point, e.g. 128512 gives "😀". */
fun getEmojiByUnicode(unicode: Int): String = String(Character.toChars(unicode))

/** True when two message times (in seconds) are more than five minutes apart, so a time row goes between them. */
fun getDiffer(first: Long, second: Long): Boolean = Math.abs(second - first) > 5 * 60
