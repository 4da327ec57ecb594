/*
 * DialogFragment base that passes cancel and dismiss events on to optional listeners and keeps
 * show and dismiss failures from reaching callers. Both show overloads go through the transaction
 * version.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Each listener runs after the framework's own handling; null means none is called.
     */
    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface.OnCancelListener cancelListener;

    @Override
    public void dismiss() {
        // An exception from super.dismiss is printed and swallowed, so callers never see it.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Only a fragment that is not resumed, added, visible, removing or detached is shown.
        // Otherwise the result is -1 and nothing is committed.
        if (isResumed() || isAdded() ||isVisible() || isRemoving() || isDetached())
            return -1;

        try {
            transaction.add(this, tag);
            // Returns the commit identifier. A commit that throws is logged, and the method
            // returns -1.
            return transaction.commit();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "showDialog Failed", e);
            e.printStackTrace();
        }

        return -1;
    }

    @Override
    @SuppressLint("CommitTransaction")
    public void show(FragmentManager manager, String tag) {
        show(manager.beginTransaction(), tag);
    }
}
