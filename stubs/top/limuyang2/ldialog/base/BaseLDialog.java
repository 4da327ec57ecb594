// Stand-in for LDialog's BaseLDialog (not served): a DialogFragment that inflates the subclass's
// layout, hands it to the subclass's view handler and applies the window settings in baseParams.
package top.limuyang2.ldialog.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseLDialog<T extends BaseLDialog<T>> extends DialogFragment {
    public BaseDialogParams baseParams = new BaseDialogParams();

    protected abstract int layoutRes();

    protected abstract View layoutView();

    protected abstract ViewHandlerListener viewHandler();

    /** Theme of the dialog window; null keeps the default. */
    protected abstract Integer styleRes();

    /** Runs after the view handler has bound the views. */
    protected abstract void initView();

    public void setFragmentManager(FragmentManager fragmentManager) {
        baseParams.fragmentManager = fragmentManager;
    }

    @SuppressWarnings("unchecked")
    public T show() {
        show(baseParams.fragmentManager, baseParams.tag);
        return (T) this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Integer style = styleRes();
        setStyle(STYLE_NO_TITLE, style == null ? 0 : style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = layoutRes();
        if (layout != 0) {
            return inflater.inflate(layout, container, false);
        }
        View view = layoutView();
        if (view == null) {
            throw new IllegalStateException("Set a layout resource or a layout view first");
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewHandlerListener listener = viewHandler();
        if (listener != null) {
            listener.convertView(ViewHolder.create(view), this);
        }
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = baseParams.gravity;
            if (baseParams.widthScale > 0f) {
                params.width = (int) (getResources().getDisplayMetrics().widthPixels * baseParams.widthScale);
            }
            window.setAttributes(params);
            if (baseParams.backgroundDrawableRes != 0) {
                window.setBackgroundDrawableResource(baseParams.backgroundDrawableRes);
            }
        }
        if (!baseParams.cancelable) {
            setCancelable(false);
        }
    }

    public static class BaseDialogParams {
        public FragmentManager fragmentManager;
        public String tag = "LDialog";
        public int gravity = Gravity.CENTER;
        /** Share of the screen width, 0 keeps the layout's own width. */
        public float widthScale;
        /** False: neither back nor a touch outside closes the dialog. */
        public boolean cancelable = true;
        public int backgroundDrawableRes;
    }
}
