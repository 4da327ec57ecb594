/*
 * Binds a scrolling layout with no variables by finding fourteen id'd views plus a ScrollView root
 * and passing them, in UserInfoBinding's parameter order, to its constructor. After construction
 * it only tracks one dirty flag. invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.obnotro.jojorlite.R;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoScrollBinding extends UserInfoBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 14 follow the id list, and with slot 0 for the root this fills the 15 slots
        // asked of mapBindings. Slots 2 (view_account), 3 (lv_menu), 8 (tv_following) and 11
        // (tv_fans) reach the base constructor but are not kept there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_edit, 1);
        sViewsWithIds.put(R.id.view_account, 2);
        sViewsWithIds.put(R.id.lv_menu, 3);
        sViewsWithIds.put(R.id.tv_nick_name, 4);
        sViewsWithIds.put(R.id.tv_rid, 5);
        sViewsWithIds.put(R.id.lv_following, 6);
        sViewsWithIds.put(R.id.tv_following_count, 7);
        sViewsWithIds.put(R.id.tv_following, 8);
        sViewsWithIds.put(R.id.lv_fans, 9);
        sViewsWithIds.put(R.id.tv_fans_count, 10);
        sViewsWithIds.put(R.id.tv_fans, 11);
        sViewsWithIds.put(R.id.iv_avatar, 12);
        sViewsWithIds.put(R.id.tv_login, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
    }

    /**
     * All bits set, so the binding counts as dirty until executeBindings() runs.
     */
    public long mDirtyFlags = -1L;
    public final ScrollView scrollRoot;

    public UserInfoScrollBinding(DataBindingComponent bindingComponent, View root) {
        // Pre-collect all view indices so the actual View objects are resolved within bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private UserInfoScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go in parameter order, not slot order: slot 12 comes first as the avatar, then
        // slot 9 as lvFans and slot 6 as lvFollowing.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[12], (LinearLayout) bindings[9],
                (LinearLayout) bindings[6], (LinearLayout) bindings[3], (RecyclerView) bindings[14],
                (TextView) bindings[1], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[8],
                (TextView) bindings[7], (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[5],
                (ConstraintLayout) bindings[2]);
        // The root is a ScrollView held in scrollRoot, not in a rootLayout field as in the other
        // bindings.
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is 1 << 0, the invalidate bit for a local field count of 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
