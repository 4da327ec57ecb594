/*
 * Binds the profile screen layout. mapBindings fills a sixteen-slot array: slot 0 the root
 * LinearLayout, slot 1 the included tool_bar binding, and slots 2 to 15 the views listed in
 * viewIds. The constructor passes those slots to ProfileBaseBinding2 in its parameter order. Its
 * own state is one dirty flag kept in step with the nested toolbar binding: invalidateAll marks
 * both, hasPendingBindings asks both, and executeBindings clears the flag and then runs the
 * toolbar. Lifecycle owners are forwarded to the toolbar as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import com.obnotro.jojorlite.R;

public class ProfileBinding3 extends ProfileBaseBinding2 {

    @Nullable
    public static final IncludedLayouts includes = new IncludedLayouts(16);
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Include group 0 belongs to the root and places the tool_bar include in slot 1.
        includes.setIncludes(0, new String[] {"tool_bar"}, new int[] {1}, new int[] {R.layout.tool_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view_picture, 2);
        viewIds.put(R.id.iv_avatar, 3);
        viewIds.put(R.id.view_nickname, 5);
        viewIds.put(R.id.tv_nickname, 6);
        viewIds.put(R.id.view_gender, 7);
        // tv_country takes the last slot, 15, though it is registered among the early entries;
        // slot numbers, not put order, decide placement.
        viewIds.put(R.id.tv_country, 15);
        viewIds.put(R.id.view_birthday, 10);
        viewIds.put(R.id.tv_gender_label, 8);
        viewIds.put(R.id.tv_gender, 9);
        viewIds.put(R.id.view_about, 12);
        viewIds.put(R.id.tv_birthday, 11);
        viewIds.put(R.id.view_country, 14);
        viewIds.put(R.id.tv_about_me, 13);
        // arrow_right takes slot 4, which becomes the first view argument of the base constructor.
        viewIds.put(R.id.arrow_right, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // dirty bits of this binding
    public long mDirtyFlags = -1L;

    public ProfileBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 16 covers slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIds));
    }
    private ProfileBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1; for example, slot 13 supplies tvAboutMe.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (ToolBarBaseBinding2) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes last because invalidateAll dereferences toolBarBinding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, right after local field id 0 from the count of 1 passed to the
                // base.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar too means a full refresh reaches the included layout, not only
        // this flag.
        toolBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // The toolbar is asked outside the lock, after this binding's own flag.
            if (toolBarBinding.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included toolbar gets the same owner as this binding.
        toolBarBinding.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
        	// Cleared under the same lock as invalidateAll, so an invalidation arriving while the
        	// toolbar runs stays set for the next pass.
        	mDirtyFlags = 0L;;
        }
        // Runs the included toolbar's pending work after the flag is cleared.
        executeBindingsOn(toolBarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never mark this binding dirty.
        return false;
    }
}
