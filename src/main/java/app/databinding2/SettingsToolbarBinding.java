package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding whose only field is an included refresh-list binding.
 */
public abstract class SettingsToolbarBinding extends ViewDataBinding {

    public final RefreshListBaseBinding toolBarLayout;

    public SettingsToolbarBinding(Object obj, View view, int i,
            RefreshListBaseBinding toolBarBase) {
        super(obj, view, i);
        this.toolBarLayout = toolBarBase;
        // A null include is tolerated. It is then simply not linked back.
        if (toolBarBase != null) {
            setContainedBinding(toolBarBase);
        }
    }

}
