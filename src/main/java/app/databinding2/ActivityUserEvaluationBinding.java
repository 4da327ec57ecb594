/*
 * Gives the call rating screen typed references to its views without lookups. The public
 * constructor has mapBindings walk the root with 18 slots and the sViewsWithIds table, and the
 * private constructor then casts each slot into its field by a fixed index. Slot 0 is the root,
 * and slots 1 to 17 follow the order of the id table. The binding has no variables or observed
 * fields, so its callbacks do no work, and invalidateAll only requests a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.views.widgets.RatingBar;

/**
 * Binding for the call rating screen (activity_user_evaluation); the ScrollView root is slot 0.
 */
public class ActivityUserEvaluationBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Its order must match the
     * casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        int[] ids = {R.id.ll_content, R.id.iv_avatar, R.id.iv_follow, R.id.tv_name, R.id.tv_rid, R.id.tv_status,
                R.id.tv_coin, R.id.tv_time, R.id.tv_data, R.id.rating_bar, R.id.tv_score, R.id.tips_score,
                R.id.et_about, R.id.tv_count, R.id.layout_opt, R.id.iv_opt, R.id.btnSubmit};
        for (int i = 0; i < ids.length; i++) {
            // Slots start at 1 because slot 0 holds the root. R.id.ll_content gets 1 and
            // R.id.btnSubmit gets 17, which makes 18 slots in all.
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    public final ScrollView scrollView;
    public final LinearLayout llContent;
    public final ImageView ivAvatar;
    public final ImageView ivFollow;
    public final TextView tvName;
    public final TextView tvRid;
    public final TextView tvStatus;
    public final TextView tvCoin;
    public final TextView tvTime;
    public final TextView tvData;
    public final RatingBar ratingBar;
    public final TextView tvScore;
    public final TextView tipsScore;
    public final EditText etAbout;
    public final TextView tvCount;
    public final LinearLayout layoutOpt;
    public final ImageView ivOpt;
    public final TextView btnSubmit;

    public ActivityUserEvaluationBinding(DataBindingComponent bindingComponent, View root) {
        // 18 must equal one more than the length of the id table in sViewsWithIds: the root plus
        // 17 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ActivityUserEvaluationBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // No observable fields are watched, so the local field count is 0.
        super(bindingComponent, root, 0);
        // Each index is the slot its id received in sViewsWithIds. Reordering that table changes
        // which view each cast receives.
        scrollView = (ScrollView) b[0];
        llContent = (LinearLayout) b[1];
        ivAvatar = (ImageView) b[2];
        ivFollow = (ImageView) b[3];
        tvName = (TextView) b[4];
        tvRid = (TextView) b[5];
        tvStatus = (TextView) b[6];
        tvCoin = (TextView) b[7];
        tvTime = (TextView) b[8];
        tvData = (TextView) b[9];
        ratingBar = (RatingBar) b[10];
        tvScore = (TextView) b[11];
        tipsScore = (TextView) b[12];
        etAbout = (EditText) b[13];
        tvCount = (TextView) b[14];
        layoutOpt = (LinearLayout) b[15];
        ivOpt = (ImageView) b[16];
        btnSubmit = (TextView) b[17];
        // The root's tag is cleared before setRootTag stores this binding on it.
        scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, although no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
