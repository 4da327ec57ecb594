/*
 * Holds the single image view of an image layout for subclasses; the constructor forwards
 * component, root and local field count to ViewDataBinding and stores the image as imageView.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {

    // views
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public final android.widget.ImageView imageView;

    public ImageBaseBinding(@NonNull Object component, @NonNull View root, int localFieldCount
        , @NonNull android.widget.ImageView image
    ) {
        super(component, root, localFieldCount);
        this.imageView = image;
    }
}
