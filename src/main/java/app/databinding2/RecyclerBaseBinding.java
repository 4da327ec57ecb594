package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base list binding; the subTitle view is accepted but not kept.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding  {


    // views
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;

    public RecyclerBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , FrameLayout frameLayout, RecyclerView recyclerView, TextView subTitle, TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        // The field named textView holds the titleText argument.
        this.textView = titleText;
    }
}
