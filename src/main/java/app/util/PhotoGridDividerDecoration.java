/*
 * Gives each grid item a divider by position. Items 0, 2 and 3 get a single enabled side line. All
 * other positions get a bottom line plus a vertical line on the trailing side: on the left under a
 * right-to-left default locale, and on the right otherwise.
 */
package app.util;

import android.content.Context;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import widget.divider.Divider;
import widget.divider.DividerBuilder;
import widget.divider.DividerDecoration;
import widget.divider.SideLine;

import java.util.Locale;

/**
 * 按位置提供分割线，从右到左布局时左右互换
 */
public final class PhotoGridDividerDecoration extends DividerDecoration {

    @Override
    public Divider getDivider(int position) {
        // Direction is read from Locale.getDefault() on every call, and only the default branches
        // depend on it.
        boolean isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
        Divider divider;
        if (isRtl) {
            switch (position) {
                // Cases 0, 2 and 3 build the same Divider. Only the second SideLine argument is
                // enabled, using color and height; the other three are disabled, with zero sizes
                // and a fixed color.
                case 0:
                    SideLine line = new SideLine(true, color, height, 0f, 0f);
                    SideLine emptyLine = new SideLine(false, -10066330, 0f, 0f, 0f);
                    divider = new Divider(emptyLine, line, emptyLine, emptyLine);
                    break;
                case 2:
                    SideLine line2 = new SideLine(true, color, height, 0f, 0f);
                    SideLine emptyLine2 = new SideLine(false, -10066330, 0f, 0f, 0f);
                    divider = new Divider(emptyLine2, line2, emptyLine2, emptyLine2);
                    break;
                case 3:
                    SideLine line3 = new SideLine(true, color, height, 0f, 0f);
                    SideLine emptyLine3 = new SideLine(false, -10066330, 0f, 0f, 0f);
                    divider = new Divider(emptyLine3, line3, emptyLine3, emptyLine3);
                    break;
                // Position 1, every position from 4 up and any negative position land here. With
                // width 4 and height 2, position 5 gets a 4-wide left line and a 2-high bottom
                // line.
                default:
                    DividerBuilder builder = new DividerBuilder();
                    builder.setLeftLine(true, color, width, 0f, 0f);
                    builder.setBottomLine(true, color, height, 0f, 0f);
                    divider = builder.build();
                    break;
            }
        } else {
            // Same layout as the branch above, except that the default case draws its vertical
            // line on the right.
            switch (position) {
                case 0:
                    SideLine line = new SideLine(true, color, height, 0f, 0f);
                    SideLine emptyLine = new SideLine(false, -10066330, 0f, 0f, 0f);
                    divider = new Divider(emptyLine, line, emptyLine, emptyLine);
                    break;
                case 2:
                    SideLine line2 = new SideLine(true, color, height, 0f, 0f);
                    SideLine emptyLine2 = new SideLine(false, -10066330, 0f, 0f, 0f);
                    divider = new Divider(emptyLine2, line2, emptyLine2, emptyLine2);
                    break;
                case 3:
                    SideLine line3 = new SideLine(true, color, height, 0f, 0f);
                    SideLine emptyLine3 = new SideLine(false, -10066330, 0f, 0f, 0f);
                    divider = new Divider(emptyLine3, line3, emptyLine3, emptyLine3);
                    break;
                default:
                    DividerBuilder builder = new DividerBuilder();
                    builder.setRightLine(true, color, width, 0f, 0f);
                    builder.setBottomLine(true, color, height, 0f, 0f);
                    divider = builder.build();
                    break;
            }
        }
        return divider;
    }

    /**
     * Width sizes the vertical line. Height sizes both the bottom line and the lone line of
     * positions 0, 2 and 3.
     */
    public PhotoGridDividerDecoration(Context context, float width, float height, int color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
    }

    public final int color;
    public final float height;
    public final float width;
}
