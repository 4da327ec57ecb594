/*
 * Builds a divider for each grid position from its column, even or odd, and from the layout
 * direction of the default locale. Each item gets a bottom line of height, a line of width/2 on
 * its inner side and a line of width*2 on its outer side, all in the given color.
 */
package app.util;

import android.content.Context;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import java.util.Locale;

import widget.divider.Divider;
import widget.divider.DividerBuilder;
import widget.divider.DividerDecoration;

/**
 * Dividers for a two-column grid: a wide outer edge and half the gap on the inner side of each
 * column, and a bottom line; the sides swap for right-to-left locales.
 */
public final class TwoColumnEdgeDividerDecoration extends DividerDecoration {

    public final float width;
    public final float height;
    public final int color;

    public TwoColumnEdgeDividerDecoration(Context context, float width, float height, int color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
    }

    @Override
    public Divider getDivider(int position) {
        Divider divider;
        // Read on every call from Locale.getDefault(), so a changed default locale affects the
        // next layout without a new decoration.
        boolean isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            // Right to left, even positions sit in the right column, so their wide outer line is
            // on the right.
            if (position % 2 == 0) {
                divider = new DividerBuilder()
                        .setLeftLine(true, this.color, width / 2, 0, 0)
                        .setRightLine(true, this.color, width * 2, 0, 0)
                        .setBottomLine(true, this.color, height, 0, 0)
                        .build();
            } else {
                divider = new DividerBuilder()
                        .setRightLine(true, this.color, width / 2, 0, 0)
                        .setLeftLine(true, this.color, width * 2, 0, 0)
                        .setBottomLine(true, this.color, height, 0, 0)
                        .build();
            }
        } else {
            if (position % 2 == 0) {
                // Left to right, even positions sit in the left column. For example, width 4 draws
                // 8 on the left and 2 on the inner right.
                divider = new DividerBuilder()
                        .setRightLine(true, this.color, width / 2, 0, 0)
                        .setLeftLine(true, this.color, width * 2, 0, 0)
                        .setBottomLine(true, this.color, height, 0, 0)
                        .build();
            } else {
                // Odd positions sit in the right column, so the narrow line faces the left column
                // and the wide line is on the outer right.
                divider = new DividerBuilder()
                        .setLeftLine(true, this.color, width / 2, 0, 0)
                        .setRightLine(true, this.color, width * 2, 0, 0)
                        .setBottomLine(true, this.color, height, 0, 0)
                        .build();
            }
        }
        return divider;
    }
}
