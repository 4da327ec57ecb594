/*
 * Abstract base that holds only an included refresh-list binding. The binding is assigned once
 * and, when non-null, registered as contained, so this binding drives its rebinds.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshBaseBinding extends ViewDataBinding {

    public final RefreshListBaseBinding refreshLayout;
    public RefreshBaseBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount
        , RefreshListBaseBinding refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        // Link the included binding back to this one.
        if (this.refreshLayout != null) {
            setContainedBinding(this.refreshLayout);
        }
    }

}
