/*
 * Abstract base that keeps a web view, a progress bar and an included tool bar binding as public
 * final fields. When the tool bar include is present, it is registered as a contained binding, so
 * its rebind requests go through this binding instead of being scheduled separately.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressWebViewBinding extends ViewDataBinding {

    public final WebView webView;
    public final ProgressBar progressBar;

    public final ToolBarLayoutBinding toolBar;
    public ProgressWebViewBinding(Object _bindingComponent, View _root,
                                 int _localFieldCount
        , ProgressBar progressBar, ToolBarLayoutBinding toolBar
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.toolBar = toolBar;
        // Link the included binding back to this one.
        if (this.toolBar != null) {
            setContainedBinding(this.toolBar);
        }
        this.webView = webView;
    }

}
