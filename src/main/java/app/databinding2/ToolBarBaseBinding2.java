package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the toolbar layout; the FrameLayout argument is accepted but never stored, so it has no
 * field here.
 */
public abstract class ToolBarBaseBinding2 extends ViewDataBinding {
  public final ImageView backIcon;

  public final Toolbar toolBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public ToolBarBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, Toolbar toolBar, TextView titleText, TextView subtitleText,
      FrameLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.toolBar = toolBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
