/*
 * Holds an add container, a RecyclerView and a number label that a concrete layout binding passes
 * in; the TextView given as tsVideo is the third of four view arguments, so tvNumber is always
 * taken from the fourth.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base list binding; the tsVideo view is accepted but not kept.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding  {


    // views
    @NonNull
    public final FrameLayout lvAdd;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvNumber;

    public RecyclerBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , FrameLayout lvAdd, RecyclerView recyclerView, TextView tsVideo, TextView tvNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvAdd = lvAdd;
        this.recyclerView = recyclerView;
        this.tvNumber = tvNumber;
    }
}
