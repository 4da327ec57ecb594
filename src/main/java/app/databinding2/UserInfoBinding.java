/*
 * Holds the avatar, name, id, counter and action views of a layout plus a recycler view, keeping
 * 10 of the 14 views its constructor receives. Eleven of the parameters are TextView or
 * LinearLayout. A subclass such as UserInfoScrollBinding that passes two of them swapped still
 * compiles and puts the wrong view in a field.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class UserInfoBinding extends ViewDataBinding {

    /**
     * Each field is set once; a view passed as null leaves its field null.
     */
    public final RoundedImageView ivAvatar;
    public final TextView tvFansCount;
    public final TextView tvRid;
    public final TextView tvNickName;
    public final TextView tvFollowingCount;
    public final TextView tvEdit;
    public final LinearLayout lvFans;
    public final LinearLayout lvFollowing;
    public final TextView tvLogin;
    public final RecyclerView recyclerView;

    /**
     * Arguments are positional. lvMenu, tvFans, tvFollowing and viewAccount are accepted but
     * never stored.
     */
    public UserInfoBinding(Object obj, View view, int i,
            RoundedImageView ivAvatar, LinearLayout lvFans, LinearLayout lvFollowing, LinearLayout lvMenu,
            RecyclerView recyclerView, TextView tvEdit, TextView tvFans, TextView tvFansCount, TextView tvFollowing,
            TextView tvFollowingCount, TextView tvLogin, TextView tvNickName,
            TextView tvRid, ConstraintLayout viewAccount) {
        super(obj, view, i);
        this.ivAvatar = ivAvatar;
        this.tvFansCount = tvFansCount;
        this.tvRid = tvRid;
        this.tvNickName = tvNickName;
        this.tvFollowingCount = tvFollowingCount;
        this.tvEdit = tvEdit;
        this.lvFans = lvFans;
        this.lvFollowing = lvFollowing;
        this.tvLogin = tvLogin;
        this.recyclerView = recyclerView;
    }

}
