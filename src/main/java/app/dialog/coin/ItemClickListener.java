/*
 * Handles a tap in the coin selection list. It passes the tapped position and the matching string
 * from the item list to the dialog's onItemSelected callback, then dismisses the dialog.
 */
package app.dialog.coin;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ItemClickListener implements OnItemClickListener {
    public final CoinSelectDialog dialog;
    public final ArrayList items;

    public ItemClickListener(ArrayList items, CoinSelectDialog dialog) {
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view,
                                  int position) {
        // The adapter and view are not used, but each must be non-null or a NullPointerException
        // is thrown.
        if (adapter == null) {
            Intrinsics.throwJavaNpe("<anonymous parameter 0>");
            throw null;
        }
        if (view == null) {
            Intrinsics.throwJavaNpe("<anonymous parameter 1>");
            throw null;
        }
        Function2 listener = this.dialog.onItemSelected;
        if (listener != null) {
            // items must be the list shown by the adapter, so that position lines up with the
            // tapped row.
            listener.invoke(position, this.items.get(position));
        }

        // The dialog is dismissed whether or not a callback was set.
        dialog.dismiss();
    }
}
