/*
 * Loads the splash image from the server's reply into SplashActivity's image view. For code 0, the
 * image string is sent to one of three loaders, chosen by file suffix and view type:
 * RxExtKt.loadImg for an .svga file in an SVGAImageView, a Fresco controller for a
 * SimpleDraweeView, or Glide for anything else. Other codes are ignored. Any Throwable, checked or
 * not, is rethrown unchanged through sneakyThrow.
 */
package app.callback;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.databinding2.ImageBaseBinding;
import app.network.ErrorObserver;

import app.ext.RxExtKt;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.obnotro.jojorlite.entity.ResponseImg;
import com.obnotro.jojorlite.views.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import com.obnotro.jojorlite.R;

public final class SplashImageObserver extends ErrorObserver<String> {
    public final SplashActivity activity;

    public SplashImageObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onNext(String json) {
        try {
            if (json == null) {
                Intrinsics.throwJavaNpe("t");
                throw null;
            }
            // A reply that fails to parse throws here and is rethrown by the catch below.
            ResponseImg responseImg = GsonUtils.getGson().fromJson(json, ResponseImg.class);
            if (responseImg.getCode() == 0) {
                String image = responseImg.getData().getImage();
                ImageView imageView = ((ImageBaseBinding) this.activity.getBinding()).imageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.image");
                // The array is empty, so the length check before the Glide call always skips
                // MultiTransformation.
                Transformation[] transformations = new Transformation[0];
                // image is declared as a String, so isString is false only when the value is null.
                boolean isString = image instanceof String;
                // The path is read from a local file, so it must
                // already exist.
                if (isString && image.endsWith(".svga") && imageView instanceof SVGAImageView) {
                    // SVGA animation, read from the file at that path
                    SVGAImageView svgaImageView = (SVGAImageView) imageView;
                    RxExtKt.loadImg(this.activity, image, svgaImageView, 0);
                } else if (imageView instanceof SimpleDraweeView) {
                    DraweeView draweeView = (SimpleDraweeView) imageView;
                    if (!isString) {
                        if ((Object) image instanceof File) {
                            StringBuilder builder = new StringBuilder("file://");
                            image = builder.append(((File) (Object) image).getAbsolutePath()).toString();
                        } else if ((Object) image instanceof Integer) {
                            image = "res://app.example/" + image;
                        } else {
                            image = image.toString();
                        }
                    }
                    PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                    controllerBuilder.setUri(image);
                    // Fresco starts animated images as soon as they load, so no separate start
                    // call is needed.
                    controllerBuilder.setAutoPlayAnimations(true);
                    draweeView.setController(controllerBuilder.build());
                } else {
                    RequestBuilder<Drawable> request = Glide.with(this.activity).load((Object) image);
                    // The same placeholder drawable is shown both while loading and when the load
                    // fails.
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_avatar_placeholder).error(R.drawable.ic_avatar_placeholder);
                    Transformation[] copies = Arrays.copyOf(transformations, 0);
                    if (copies.length != 0) {
                        options = options.transform(new MultiTransformation(Arrays.copyOf(copies, copies.length)));
                    }
                    request.apply(options).into(imageView);
                }
            }
        } catch (Throwable throwable) {
            // The exact Throwable is rethrown rather than wrapped, so callers see the original
            // type and stack trace.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is; the
        // declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
