/*
 * Abstract binding that holds a custom widget and its relative-layout root, both supplied by a
 * subclass after view mapping; it has no nested bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obnotro.jojorlite.views.widgets.CustomViews;

public abstract class CustomViewsBaseBinding extends ViewDataBinding {
  public final CustomViews customViews;

  public final RelativeLayout rootLayout;

  public CustomViewsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomViews customViews, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customViews = customViews;
    this.rootLayout = rootLayout;
  }
}
