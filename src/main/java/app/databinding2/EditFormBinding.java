/*
 * Holds an edit field, a counter text view and the binding of an included toolbar. When that
 * toolbar binding is not null, it is linked as a child, so the two are rebound together.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {

    public final EditText editText;
    public final TextView tvCount;
    public final ToolBarBaseBinding2 toolBar;

    public EditFormBinding(Object obj, View view, int i,
            EditText editText, ToolBarBaseBinding2 toolBarBase, TextView tvCount) {
        super(obj, view, i);
        this.editText = editText;
        this.toolBar = toolBarBase;
        if (toolBarBase != null) {
            setContainedBinding(toolBarBase);
        }
        this.tvCount = tvCount;
    }

}
