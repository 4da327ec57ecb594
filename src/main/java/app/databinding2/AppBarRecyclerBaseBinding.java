/*
 * Abstract binding that holds three parts of an app-bar-over-list layout: the app bar, the
 * recycler view, and a nested binding for an included header layout. A subclass maps the layout
 * and passes these to the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarRecyclerBaseBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  /**
   * May be null; the constructor only registers it as a contained binding when it is present.
   */
  public final LeaderBoardBaseBinding leaderHead;

  public final RecyclerView recyclerView;

  public AppBarRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LeaderBoardBaseBinding leaderHead, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.leaderHead = leaderHead;
    // register this binding as the container of the included one
    if (leaderHead != null) {
      setContainedBinding(leaderHead);
    }
    this.recyclerView = recyclerView;
  }
}
