/*
 * Holds the views of an edit screen (an edit field, a count label and an included toolbar
 * binding), which a concrete layout binding looks up and passes to the constructor in its
 * parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EditBaseBinding extends ViewDataBinding  {


    // views
    @NonNull
    public final EditText editText;
    @NonNull
    public final ToolBarLayoutBinding toolBar;
    @NonNull
    public final TextView tvCount;

    public EditBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , EditText editText, ToolBarLayoutBinding toolBar, TextView tvCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.toolBar = toolBar;
        // Registers toolBar as a child of this binding, so the include's rebind requests are
        // routed through this binding instead of being scheduled on their own.
        setContainedBinding(this.toolBar);
        this.tvCount = tvCount;
    }
}
