/*
 * Holds a RecyclerView and a SmartRefreshLayout for subclasses; the constructor forwards
 * component, root and local field count to ViewDataBinding and stores both views, with no nested
 * bindings.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

    // views
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * In RefreshListBinding this field is the layout's root view, taken from slot 0.
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public RefreshListBaseBinding(@NonNull Object component, @NonNull View root, int localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView
        , @NonNull SmartRefreshLayout refreshLayout
    ) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
