package app.util;

import android.view.View;

import com.obnotro.jojorlite.utils.FloatRoom;

public final class FloatRoomPositioner implements Runnable {
    public final FloatRoom floatRoom;

    public FloatRoomPositioner(FloatRoom floatRoom) {
        this.floatRoom = floatRoom;
    }

    @Override
    public void run() {
        // Positions the floating room relative to the window's content view. Nothing happens if
        // that view is missing.
        View contentView = floatRoom.getRootView().findViewById(android.R.id.content);
        if (contentView != null) {
            final float PADDING_DP = 27F;
            // Negated, so subtracting it moves the view 27dp past the right edge. That is only a
            // starting point, because X is reset below.
            final float PADDING = -d.z.t.c(PADDING_DP);
            float rightPadding = contentView.getWidth() - PADDING;
            floatRoom.setX(rightPadding);
            // Starts a quarter of the way down the content height. The value is an int division,
            // so it is truncated.
            floatRoom.setY(contentView.getHeight() / 4);
            // see if the view is to right or to the left half of the window
            final boolean toRight = (floatRoom.getX() + (floatRoom.getWidth() / 2.0F)) > (contentView.getWidth() / 2.0F);
            // both halves snap to the right edge
            floatRoom.setX(toRight ? contentView.getWidth() - floatRoom.getWidth() : contentView.getWidth() - floatRoom.getWidth());
        }
    }
}
