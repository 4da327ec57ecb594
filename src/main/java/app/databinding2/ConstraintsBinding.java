/*
 * Base binding that stores a tool bar include, a text view and four constraint layouts as public
 * final fields, all handed in once by a subclass constructor. When the tool bar include is
 * present, it is registered as a contained binding, so its rebind requests are coordinated through
 * this binding. Nothing else happens after construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintsBinding extends ViewDataBinding {

    public final ToolBarLayoutBinding toolBar;
    public final ConstraintLayout viewLanguage;
    public final TextView tvLogin;
    public final ConstraintLayout viewPrivacy;
    public final ConstraintLayout viewAbout;
    public final ConstraintLayout viewService;
    public ConstraintsBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount
        , ToolBarLayoutBinding toolBar, TextView tvLogin
        , ConstraintLayout viewAbout, ConstraintLayout viewLanguage
        , ConstraintLayout viewPrivacy, ConstraintLayout viewService
    ) {
        // The local field count goes to the superclass unchanged, and the superclass sizes its
        // observer table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBar = toolBar;
        // Link the included binding back to this one.
        if (this.toolBar != null) {
            setContainedBinding(this.toolBar);
        }
        this.tvLogin = tvLogin;
        this.viewAbout = viewAbout;
        this.viewLanguage = viewLanguage;
        this.viewPrivacy = viewPrivacy;
        this.viewService = viewService;
    }

}
