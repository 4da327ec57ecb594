/*
 * Holds the views of an edit-and-list screen (a MyEditText, a RecyclerView and an included toolbar
 * binding), which a concrete layout binding finds and hands to the constructor in parameter order;
 * each field is final and set once.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.jojorlite.views.widgets.MyEditText;

public abstract class EditRecyclerBaseBinding extends ViewDataBinding  {


    // views
    @NonNull
    public final MyEditText editText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolBarLayoutBinding toolBar;

    public EditRecyclerBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , MyEditText editText, RecyclerView recyclerView, ToolBarLayoutBinding toolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
        // Marks the toolbar include as contained in this binding, so its rebind requests go
        // through this one rather than being scheduled separately.
        setContainedBinding(this.toolBar);
    }
}
