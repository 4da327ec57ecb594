package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding where the leaderboard header is included in the app bar at slot 1, not in the root.
 */
public class AppBarRecyclerBinding extends AppBarRecyclerBaseBinding  {

  public static final androidx.databinding.ViewDataBinding.d_2 sIncludes;

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.d_2(4);
    // The parent index is 1, the app bar, so the include in slot 2 is nested inside the app bar
    // rather than the root.
    sIncludes.a(
        1, new String[] {"item_leader_board_other_head"},
        new int[] {2},
        new int[] {2131427460});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131231210, 3);
  }
  public long dirtyFlags = -1L;
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

  public AppBarRecyclerBinding(d.m.f_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AppBarRecyclerBinding(d.m.f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[1]
        , (LeaderBoardBaseBinding) bindings[2]
        , (RecyclerView) bindings[3]
        );
    // The app bar holds a layout tag because it hosts the include, so that tag is cleared here as
    // well as the root's.
    this.appBar.setTag(null);
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    e();
  }

  @Override
  public void a(LifecycleOwner lifecycleOwner) {
    super.a(lifecycleOwner);
    leaderHead.a(lifecycleOwner);
  }

  @Override
  public void a() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    leaderHead.b();
  }

  @Override
  public void e() {
    synchronized(this) {
        // 0x2 marks this binding dirty; the header include is invalidated along with it.
        dirtyFlags = 0x2L;
    }
    leaderHead.e();
    f();
  }

  @Override
  public boolean d() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header alone is enough to report this binding as dirty.
    if (leaderHead.d()) {
      return true;
    }
    return false;
  }

}
