/*
 * Abstract binding that pairs the nested binding of an included refresh-list layout with a
 * connecting-status text view; the nested binding is registered as contained only when it is not
 * null.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshTextBaseBinding extends ViewDataBinding {
  public final RefreshListBaseBinding refreshLayout;

  public final TextView tvConnecting;

  public RefreshTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshListBaseBinding refreshLayout, TextView tvConnecting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    // register this binding as the container of the included one
    if (refreshLayout != null) {
      setContainedBinding(refreshLayout);
    }
    this.tvConnecting = tvConnecting;
  }
}
