/*
 * Draws dividers by position parity. Every item gets a bottom line of full height and a side line
 * of half the width. The side line goes on opposite sides for even and odd positions, and the
 * sides swap under a right-to-left default locale.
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
 * 按奇偶位置交替左右分割线，从右到左布局时左右互换
 */
public final class TwoColumnDividerDecoration extends DividerDecoration {

    @Override
    public Divider getDivider(int position) {
        boolean isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
        Divider divider;
        if (isRtl) {
            // A negative odd position gives -1 here, so it takes the odd branch.
            if (position%2==0){
                DividerBuilder builder = new DividerBuilder();
                builder.setLeftLine(true, color, width/2, 0f, 0f);
                builder.setBottomLine(true, color, height, 0f, 0f);
                divider = builder.build();
            }else {
                DividerBuilder builder = new DividerBuilder();
                builder.setRightLine(true, color, width/2, 0f, 0f);
                builder.setBottomLine(true, color, height, 0f, 0f);
                divider = builder.build();
            }
        } else {
            // With width 8, position 0 gets a 4-wide right line and position 1 a 4-wide left line.
            // If the two sit side by side, the gap between them carries 8 in total.
            if (position%2==0){
                DividerBuilder builder = new DividerBuilder();
                builder.setRightLine(true, color, width/2, 0f, 0f);
                builder.setBottomLine(true, color, height, 0f, 0f);
                divider = builder.build();
            }else {
                DividerBuilder builder = new DividerBuilder();
                builder.setLeftLine(true, color, width/2, 0f, 0f);
                builder.setBottomLine(true, color, height, 0f, 0f);
                divider = builder.build();
            }
        }
        return divider;
    }

    public TwoColumnDividerDecoration(Context context, float width, float height, int color) {
        super(context);
        this.width = width;
        this.height = height;
        this.color = color;
    }

    public final int color;
    public final float height;
    public final float width;
}
