/*
 * Abstract binding for a toolbar layout that keeps the toolbar itself, its title text, and a
 * right-side text and image; subclasses pass these in by position after mapping, and it has no
 * nested bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolBarBaseBinding2 extends ViewDataBinding {
  public final ImageView ivRight;

  public final Toolbar toolBar;

  public final TextView tvRight;

  public final TextView tvTitle;

  public ToolBarBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRight, Toolbar toolBar, TextView tvRight, TextView tvTitle,
      FrameLayout viewRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.toolBar = toolBar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }
}
