package app.util;

import android.content.Context;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import java.util.Locale;

import widget.divider.Divider;
import widget.divider.DividerBuilder;
import widget.divider.DividerDecoration;

/**
 * Page transformer whose enter and exit motion alternates by page parity and is mirrored for
 * right-to-left locales.
 */
public final class CarouselTransformer extends DividerDecoration {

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
    public Divider getDivider(int position) {
        Divider transformation;
        // Layout direction is read from the current default locale on every call, so a locale
        // change takes effect on the next page.
        boolean isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            // In RTL, even pages use spacing/2 in the a() step and spacing*2 in b(). In LTR that
            // pairing is used for odd pages, so the motion comes out mirrored. With spacing 40
            // that means 20 and 80.
            if (position % 2 == 0) {
                transformation = new DividerBuilder()
                        .setLeftLine(true, this.direction, spacing / 2, 0, 0)
                        .setRightLine(true, this.direction, spacing * 2, 0, 0)
                        .setBottomLine(true, this.direction, scale, 0, 0)
                        .build();
            } else {
                transformation = new DividerBuilder()
                        .setRightLine(true, this.direction, spacing / 2, 0, 0)
                        .setLeftLine(true, this.direction, spacing * 2, 0, 0)
                        .setBottomLine(true, this.direction, scale, 0, 0)
                        .build();
            }
        } else {
            if (position % 2 == 0) {
                transformation = new DividerBuilder()
                        .setRightLine(true, this.direction, spacing / 2, 0, 0)
                        .setLeftLine(true, this.direction, spacing * 2, 0, 0)
                        .setBottomLine(true, this.direction, scale, 0, 0)
                        .build();
            } else {
                transformation = new DividerBuilder()
                        .setLeftLine(true, this.direction, spacing / 2, 0, 0)
                        .setRightLine(true, this.direction, spacing * 2, 0, 0)
                        .setBottomLine(true, this.direction, scale, 0, 0)
                        .build();
            }
        }
        return transformation;
    }
}
