/*
 * Holds an included RefreshListBaseBinding. When that binding is not null, it is linked as a child
 * of this one, so its rebinds are handled through this binding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsToolbarBinding extends ViewDataBinding {

    public final RefreshListBaseBinding refreshLayout;

    public SettingsToolbarBinding(Object obj, View view, int i,
            RefreshListBaseBinding refreshLayout) {
        super(obj, view, i);
        this.refreshLayout = refreshLayout;
        if (refreshLayout != null) {
            setContainedBinding(refreshLayout);
        }
    }

}
