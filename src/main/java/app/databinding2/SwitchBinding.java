/*
 * Abstract base holding a platform Switch and an included refresh-list binding as public final
 * fields. The include is assigned before the switch and, when non-null, registered as contained,
 * so its rebinds are driven from this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchBinding extends ViewDataBinding {

    public final RefreshListBaseBinding refreshLayout;
    public final Switch toggle;
    public SwitchBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount
        , RefreshListBaseBinding refreshLayout, Switch toggle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        // Link the included binding back to this one.
        if (this.refreshLayout != null) {
            setContainedBinding(this.refreshLayout);
        }
        this.toggle = toggle;
    }

}
