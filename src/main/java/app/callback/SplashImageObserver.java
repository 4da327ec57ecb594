package app.callback;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.databinding2.ImageBaseBinding;
import app.network.ErrorObserver;

import c.c.b.a.a;

import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.obnotro.jojorlite.entity.ResponseImg;
import com.obnotro.jojorlite.views.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

/**
 * Loads the splash image from the server reply. An .svga URL goes to an SVGA view, a drawee view
 * gets a controller, and any other view uses Glide.
 */
public final class SplashImageObserver extends ErrorObserver<String> {
    public final SplashActivity activity;

    public SplashImageObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onNext(String str) {
        try {
            if (str == null) {
                Intrinsics.throwJavaNpe("t");
                throw null;
            }
            ResponseImg responseImg = (ResponseImg) c.f.a.a.g_2.a().fromJson(str, ResponseImg.class);
            if (responseImg.getCode() == 0) {
                String image = responseImg.getData().getImage();
                ImageView imageView = ((ImageBaseBinding) this.activity.getBinding()).image;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.image");
                c.g.a.l.l_2[] transformations = new c.g.a.l.l_2[0];
                boolean isString = image instanceof String;
                // The .svga check ignores case; the path is read from a local file, so it must
                // already exist.
                if (isString && i.w.f_2.a(image, ".svga", false, 2) && imageView instanceof SVGAImageView) {
                    // SVGA animation, read from the file at that path
                    SVGAImageView svgaImageView = (SVGAImageView) imageView;
                    a.a(svgaImageView, c.t.a.h_2.d, new FileInputStream(c.f.a.a.f_2.a(image)), image, true);
                } else if (imageView instanceof SimpleDraweeView) {
                    DraweeView draweeView = (SimpleDraweeView) imageView;
                    if (!isString) {
                        if ((Object) image instanceof File) {
                            StringBuilder builder = a.a("file://");
                            image = a.a((File) (Object) image, builder);
                        } else if ((Object) image instanceof Integer) {
                            image = a.a("res://app.example/", image);
                        } else {
                            image = image.toString();
                        }
                    }
                    c.k.i0.a.a.d_2 controllerBuilder = c.k.i0.a.a.b.a();
                    controllerBuilder.a(image);
                    // Animations in the image start playing once it loads.
                    controllerBuilder.k = true;
                    draweeView.setController(controllerBuilder.a());
                } else {
                    c.g.a.g_2<Drawable> request = c.g.a.b.c(this.activity).a((Object) image);
                    Intrinsics.checkNotNullExpressionValue(request, "run {\n    Glide.with(this)\n        .load(url)\n}");
                    c.g.a.p.e_2 options = a.a(request, 2131165615);
                    c.g.a.l.l_2[] copies = Arrays.copyOf(transformations, 0);
                    // A transform is added only when at least one was given; the array is empty
                    // here, so the image loads without one.
                    if (((copies.length == 0 ? 1 : 0) ^ 1) != 0) {
                        options.a(new c.g.a.l.f_2(Arrays.copyOf(copies, copies.length)), true);
                    }
                    a.a(request, options, imageView, "imageLoad(url).also {\n  \u2026)\n        }.into(imgView)");
                }
            }
        } catch (Throwable throwable) {
            // A checked exception, such as a missing SVGA file, is rethrown without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
