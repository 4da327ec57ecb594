/*
 * Holds the text and image views of a message list item for subclasses. The constructor forwards
 * component, root and local field count to ViewDataBinding and copies eight of its twelve view
 * arguments into final fields. No nested binding is registered, so the item has no child binding
 * to invalidate or execute.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageItemBaseBinding extends ViewDataBinding {

    // views
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivAvatar;
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final android.widget.TextView tvCall;
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final android.widget.TextView tvCoin;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final android.widget.TextView tvData;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final android.widget.TextView tvName;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final android.widget.TextView tvOffic;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final android.widget.TextView tvRid;
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public final android.widget.TextView tvTime;

    /**
     * coin, data, ivBg and time are accepted but never stored, so no field reaches
     * them.
     */
    public MessageItemBaseBinding(@NonNull Object component, @NonNull View root, int localFieldCount
        , @NonNull android.widget.TextView coin
        , @NonNull android.widget.TextView data
        , @NonNull com.makeramen.roundedimageview.RoundedImageView ivAvatar
        , @NonNull android.widget.ImageView ivBg
        , @NonNull android.widget.TextView time
        , @NonNull android.widget.TextView tvCall
        , @NonNull android.widget.TextView tvCoin
        , @Nullable android.widget.TextView tvData
        , @Nullable android.widget.TextView tvName
        , @Nullable android.widget.TextView tvOffic
        , @Nullable android.widget.TextView tvRid
        , @Nullable android.widget.TextView tvTime
    ) {
        // MessageItemBinding passes 0 here, so no observable field ids are reserved.
        super(component, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvCall = tvCall;
        this.tvCoin = tvCoin;
        // Nullable arguments are stored as given, so a null view leaves a null field rather than
        // raising an error.
        this.tvData = tvData;
        this.tvName = tvName;
        this.tvOffic = tvOffic;
        this.tvRid = tvRid;
        this.tvTime = tvTime;
    }
}
