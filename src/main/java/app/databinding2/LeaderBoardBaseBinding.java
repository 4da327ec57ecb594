/*
 * Holds three nested head bindings for a leader board layout and registers each one as contained
 * in this binding, so rebind requests from them are routed through it. The constructor forwards
 * component, root and local field count to ViewDataBinding before any head is stored.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LeaderBoardBaseBinding extends ViewDataBinding {

    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final RoundedImageListBinding firstHead;
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final RoundedImageListBinding secondHead;
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final RoundedImageListBinding thirdHead;

    /**
     * LeaderBoardBinding passes 3 as localFieldCount and fills the heads from include slots 3, 2
     * and 1 in that order.
     */
    public LeaderBoardBaseBinding(@NonNull Object component, @NonNull View root, int localFieldCount
        , @NonNull RoundedImageListBinding firstHead
        , @NonNull RoundedImageListBinding secondHead
        , @NonNull RoundedImageListBinding thirdHead
        , @NonNull android.widget.TextView textView
        , @NonNull android.widget.TextView tvEnd
        , @NonNull android.widget.TextView tvMiddle
        , @NonNull android.widget.TextView tvStar
    ) {
        super(component, root, localFieldCount);
        this.firstHead = firstHead;
        // Each registration reads the field just assigned, so it must follow that assignment.
        setContainedBinding(this.firstHead);
        this.secondHead = secondHead;
        setContainedBinding(this.secondHead);
        this.thirdHead = thirdHead;
        setContainedBinding(this.thirdHead);
    }
}
