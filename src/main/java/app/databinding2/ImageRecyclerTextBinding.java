/*
 * Abstract base that keeps an image view, a recycler view and a title text view as public final
 * fields, each set once from its constructor. Subclasses supply the views, and the local field
 * count goes straight to the superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerTextBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public ImageRecyclerTextBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount
        , ImageView imageView, RecyclerView recyclerView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

}
