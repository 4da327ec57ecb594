package app.util;

import android.content.Context;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import java.util.Locale;

/**
 * Page transformer whose enter and exit motion alternates by page parity and is mirrored for
 * right-to-left locales.
 */
public final class CarouselTransformer extends c.w.a.c_2 {

    public final float spacing;
    public final float scale;
    public final int direction;

    public CarouselTransformer(Context context, float spacing, float scale, int direction) {
        super(context);
        this.spacing = spacing;
        this.scale = scale;
        this.direction = direction;
    }

    @Override
    public c.w.a.a a(int position) {
        c.w.a.a transformation;
        // Layout direction is read from the current default locale on every call, so a locale
        // change takes effect on the next page.
        boolean isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            // In RTL, even pages use spacing/2 in the a() step and spacing*2 in b(). In LTR that
            // pairing is used for odd pages, so the motion comes out mirrored. With spacing 40
            // that means 20 and 80.
            if (position % 2 == 0) {
                transformation = new c.w.a.b()
                        .a(true, this.direction, spacing / 2, 0, 0)
                        .b(true, this.direction, spacing * 2, 0, 0)
                        .c(true, this.direction, scale, 0, 0)
                        .a();
            } else {
                transformation = new c.w.a.b()
                        .b(true, this.direction, spacing / 2, 0, 0)
                        .a(true, this.direction, spacing * 2, 0, 0)
                        .c(true, this.direction, scale, 0, 0)
                        .a();
            }
        } else {
            if (position % 2 == 0) {
                transformation = new c.w.a.b()
                        .b(true, this.direction, spacing / 2, 0, 0)
                        .a(true, this.direction, spacing * 2, 0, 0)
                        .c(true, this.direction, scale, 0, 0)
                        .a();
            } else {
                transformation = new c.w.a.b()
                        .a(true, this.direction, spacing / 2, 0, 0)
                        .b(true, this.direction, spacing * 2, 0, 0)
                        .c(true, this.direction, scale, 0, 0)
                        .a();
            }
        }
        return transformation;
    }
}
