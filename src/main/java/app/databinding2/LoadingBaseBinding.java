/*
 * Holds a SpinKitView loading indicator and a message TextView passed in by a concrete layout
 * binding; the constructor's message parameter is stored under the field name messageText.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class LoadingBaseBinding extends ViewDataBinding  {


    // views
    @NonNull
    public final SpinKitView loadingView;
    @NonNull
    public final TextView messageText;

    public LoadingBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , SpinKitView loadingView, TextView message
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.messageText = message;
    }
}
