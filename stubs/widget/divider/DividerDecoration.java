// Stand-in for Y_DividerItemDecoration (not served; the code names it widget.divider.DividerDecoration):
// the subclass picks each item's divider by adapter position; the decoration makes room for its
// sides and draws them in their colours around the item.
package widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DividerDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private final Paint paint = new Paint();

    public DividerDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public abstract Divider getDivider(int itemPosition);

    private int px(SideLine line) {
        return line.isHave ? Math.round(line.widthDp * density) : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty();
            return;
        }
        Divider divider = getDivider(position);
        outRect.set(px(divider.leftSideLine), px(divider.topSideLine), px(divider.rightSideLine), px(divider.bottomSideLine));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Divider divider = getDivider(position);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            float left = child.getLeft() - params.leftMargin + child.getTranslationX();
            float top = child.getTop() - params.topMargin + child.getTranslationY();
            float right = child.getRight() + params.rightMargin + child.getTranslationX();
            float bottom = child.getBottom() + params.bottomMargin + child.getTranslationY();
            int l = px(divider.leftSideLine);
            int t = px(divider.topSideLine);
            int r = px(divider.rightSideLine);
            int b = px(divider.bottomSideLine);
            // Top and bottom lines run across the corners; left and right lines run between them.
            drawLine(c, divider.leftSideLine, left - l, top, left, bottom, true);
            drawLine(c, divider.rightSideLine, right, top, right + r, bottom, true);
            drawLine(c, divider.topSideLine, left - l, top - t, right + r, top, false);
            drawLine(c, divider.bottomSideLine, left - l, bottom, right + r, bottom + b, false);
        }
    }

    private void drawLine(Canvas c, SideLine line, float left, float top, float right, float bottom, boolean vertical) {
        if (!line.isHave || line.widthDp <= 0) {
            return;
        }
        float start = line.startPaddingDp * density;
        float end = line.endPaddingDp * density;
        paint.setColor(line.color);
        if (vertical) {
            c.drawRect(left, top + start, right, bottom - end, paint);
        } else {
            c.drawRect(left + start, top, right - end, bottom, paint);
        }
    }
}
