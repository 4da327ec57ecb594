/*
 * Supplies the divider for each list position. Every item gets a bottom line of the given height
 * and color, plus a vertical line of the given width on its trailing side: on the left when the
 * default locale lays out right to left, and on the right otherwise. The three values are fixed at
 * construction and read on every getDivider call.
 */
package app.util;

import android.content.Context;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import widget.divider.Divider;
import widget.divider.DividerBuilder;
import widget.divider.DividerDecoration;

import java.util.Locale;

/**
 * 边缘类型的控制器
 */
public final class EndBottomDividerDecoration extends DividerDecoration {

    @Override
    public Divider getDivider(int position) {
        // Direction comes from Locale.getDefault() on every call, not from the view, so a locale
        // change shows up on the next call.
        boolean isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
        Divider divider;
        if (isRtl) {
            // Cases 0, 3, 4 and 7 pass the same arguments as default and differ only in call
            // order. Default sits mid-switch, but every case ends in break, so nothing falls
            // through and divider is always assigned.
            switch (position) {
                case 0:
                    DividerBuilder builder0 = new DividerBuilder();
                    builder0.setBottomLine(true, color, height, 0f, 0f);
                    builder0.setLeftLine(true, color, width, 0f, 0f);
                    divider = builder0.build();
                    break;
                default:
                    DividerBuilder builder = new DividerBuilder();
                    builder.setLeftLine(true, color, width, 0f, 0f);
                    builder.setBottomLine(true, color, height, 0f, 0f);
                    divider = builder.build();
                    break;
                case 3:
                    DividerBuilder builder3 = new DividerBuilder();
                    builder3.setBottomLine(true, color, height, 0f, 0f);
                    builder3.setLeftLine(true, color, width, 0f, 0f);
                    divider = builder3.build();
                    break;
                case 4:
                case 7:
                    DividerBuilder builder4 = new DividerBuilder();
                    builder4.setBottomLine(true, color, height, 0f, 0f);
                    builder4.setLeftLine(true, color, width, 0f, 0f);
                    divider = builder4.build();
                    break;
            }

        } else {
            // Mirror of the branch above, with setRightLine in place of setLeftLine. With width 2,
            // position 5 gets a 2-wide line on its right plus its bottom line.
            switch (position) {
                case 0:
                    DividerBuilder builder0 = new DividerBuilder();
                    builder0.setBottomLine(true, color, height, 0f, 0f);
                    builder0.setRightLine(true, color, width, 0f, 0f);
                    divider = builder0.build();
                    break;
                default:
                    DividerBuilder builder = new DividerBuilder();
                    builder.setRightLine(true, color, width, 0f, 0f);
                    builder.setBottomLine(true, color, height, 0f, 0f);
                    divider = builder.build();
                    break;
                case 3:
                    DividerBuilder builder3 = new DividerBuilder();
                    builder3.setBottomLine(true, color, height, 0f, 0f);
                    builder3.setRightLine(true, color, width, 0f, 0f);
                    divider = builder3.build();
                    break;
                case 4:
                case 7:
                    DividerBuilder builder4 = new DividerBuilder();
                    builder4.setBottomLine(true, color, height, 0f, 0f);
                    builder4.setRightLine(true, color, width, 0f, 0f);
                    divider = builder4.build();
                    break;
            }

        }
        return divider;
    }

    /**
     * Values are stored as given, with no check. Width sizes the side line and height sizes the
     * bottom line.
     */
    public EndBottomDividerDecoration(Context context, float width, float height, int color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
    }

    public final int color;
    public final float height;
    public final float width;
}
