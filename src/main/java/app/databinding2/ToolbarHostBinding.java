/*
 * Holds a version text view and an included toolbar binding. The toolbar is linked as a child
 * binding when it is not null, so its rebinds run through this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarHostBinding extends ViewDataBinding {

    public final TextView tvVersion;
    public final ToolBarBaseBinding2 toolBar;

    public ToolbarHostBinding(Object obj, View view, int i,
            ToolBarBaseBinding2 toolBarBase, TextView tvVersion) {
        super(obj, view, i);
        this.toolBar = toolBarBase;
        if (toolBarBase != null) {
            setContainedBinding(toolBarBase);
        }
        this.tvVersion = tvVersion;
    }

}
