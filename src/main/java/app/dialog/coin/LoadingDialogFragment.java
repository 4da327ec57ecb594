/*
 * Shows a loading dialog with a fading-circle spinner and an optional message line, which the user
 * cannot dismiss. onCreate applies the LoadingDialog style, onCreateView inflates the binding, and
 * onViewCreated sets the spinner and turns off back and outside-touch cancellation. showMessage
 * uses that binding, so it must be called only after the view is created; called earlier, it
 * throws.
 */
package app.dialog.coin;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding2.LoadingBaseBinding;
import app.ui.dialog.BaseDialogFragment;
import com.obnotro.jojorlite.R;

public final class LoadingDialogFragment extends BaseDialogFragment {
    /**
     * Assigned in onCreateView; every later method reads it and throws if it is unset.
     */
    public LoadingBaseBinding binding;

    /**
     * A non-empty message is set and shown; an empty message hides the line. For example,
     * showMessage("Paying") followed by showMessage("") leaves the line gone.
     */
    public final void showMessage(String message) {
        if (message == null) {
            Intrinsics.throwJavaNpe("message");
            throw null;
        }
        if (message.length() > 0) {
            LoadingBaseBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = binding.messageText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.message");
            textView.setText(message);
            LoadingBaseBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView1 = binding1.messageText;
            Intrinsics.checkNotNullExpressionValue(textView1, "binding.message");
            // A message shown earlier may have been hidden by an empty call.
            textView1.setVisibility(View.VISIBLE);
            return;
        }
        LoadingBaseBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = binding2.messageText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.message");
        // Gone, so the empty message takes no space in the layout.
        textView2.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate because a DialogFragment style must be set before its dialog is built.
        setStyle(STYLE_NORMAL, R.style.LoadingDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        ViewDataBinding inflate = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_loading, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "DataBindingUtil.inflate(\u2026oading, container, false)");
        LoadingBaseBinding loadingBaseBinding = (LoadingBaseBinding) inflate;
        this.binding = loadingBaseBinding;
        return loadingBaseBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);
        LoadingBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each view creation gets a new FadingCircle drawable, set as the progress view's
        // indeterminate drawable.
        binding.loadingView.setIndeterminateDrawable(new com.github.ybq.android.spinkit.style.FadingCircle());
        // setCancelable(false) blocks dismissal by back press. The dialog's outside-touch flag is
        // also cleared, and this step is skipped when the fragment has no dialog.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
