/*
 * Shows a list of strings in a dialog and reports the one that is tapped. newInstance stores the
 * strings in the arguments under "item_list" and the callback in a field. onViewCreated builds the
 * list with a divider and a ListAdapter, and ItemClickListener passes the position and string to
 * the callback before dismissing. Views are looked up through findCachedView, whose cache is
 * emptied in onDestroyView, and onStart sizes the window to the screen width less a margin.
 */
package app.dialog.coin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.BaseDialogFragment;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fondesa.recyclerviewdivider.DividerBuilder;
import com.fondesa.recyclerviewdivider.DividerDecoration;
import com.obnotro.jojorlite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class CoinSelectDialog extends BaseDialogFragment {
    /**
     * Receives the tapped position and its string. It may be null, in which case a tap only
     * dismisses the dialog.
     */
    public Function2<? super Integer, ? super String, Unit> onItemSelected;
    /**
     * Maps view ids to the views findCachedView has looked up. It is created lazily on the first
     * lookup.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.throwJavaNpe("inflater");
            throw null;
        }
        return inflater.inflate(R.layout.dialog_coin_select, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here stops views of a destroyed layout from being returned once the
        // view is recreated.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // The width comes from the display's real size, which includes the system bars.
                WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
                int width;
                if (windowManager == null) {
                    // With no window service, width starts at -1, so the layout width becomes -1
                    // minus the margin.
                    width = -1;
                } else {
                    Point size = new Point();
                    windowManager.getDefaultDisplay().getRealSize(size);
                    width = size.x;
                }
                // Leaves a total horizontal margin of 32dp. Example: a real width of 1080px at
                // density 3 gives 1080 - 96 = 984px, and the height fills the parent.
                dialogWindow.setLayout(width - SizeUtils.dp2px(32.0F), ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        BaseQuickAdapter adapter = null;
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
        // This runs after onCreateView, so getView() returns the inflated layout and the lookup
        // succeeds when that layout contains R.id.list.
        RecyclerView list = (RecyclerView) this.findCachedView(R.id.list);
        Context context = list.getContext();
        int size = SizeUtils.dp2px(0.5F);
        // Rounded up to an even number, at least 2
        if (size % 2 != 0) {
            // Example: a 1px result becomes 2 and a 3px result becomes 4.
            size++;
        }
        DividerBuilder builder = DividerDecoration.builder(context);
        builder.color(ContextCompat.getColor(list.getContext(), R.color.coin_select_divider));
        // A result of 0 stays 0 after rounding, so this floor is what lifts it to 2.
        builder.size(size <= 2 ? 2 : size);
        builder.build().addTo(list);
        ((TextView) this.findCachedView(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CoinSelectDialog.this.dismiss();
            }
        });
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // Without arguments or an "item_list" entry, adapter stays null and the list shows
        // nothing.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            ArrayList<String> items = arguments.getStringArrayList("item_list");
            if (items != null) {
                adapter = new ListAdapter();
                // The listener gets the same list that is given to the adapter, so a click
                // position indexes the string shown in that row.
                adapter.setOnItemClickListener(new ItemClickListener(items, this));
                adapter.setList(items);
            }
        }
        list.setAdapter(adapter);
    }

    /**
     * Returns the view with this id under the fragment's root and caches the result. While there
     * is no root view it returns null without caching. A null from findViewById is stored but not
     * treated as a hit, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            this.viewCache.put(id, cached);
        }

        return cached;
    }

    /**
     * The callback lives only in the field, not in the arguments, so a dialog rebuilt from its
     * arguments has onItemSelected set to null. A null stringList throws a NullPointerException.
     */
    public static final CoinSelectDialog newInstance(ArrayList<String> stringList, Function2<? super Integer, ? super String, Unit> onItemSelected) {
        if (stringList == null) {
            Intrinsics.throwJavaNpe("stringList");
            throw null;
        }
        CoinSelectDialog dialog = new CoinSelectDialog();
        dialog.onItemSelected = onItemSelected;
        Bundle args = new Bundle();
        args.putStringArrayList("item_list", stringList);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Binds each string to its own row built from the item_coin_select layout.
     */
    public final class ListAdapter extends BaseQuickAdapter {
        public ListAdapter() {
            super(R.layout.item_coin_select, null);
        }

        @Override
        public void convert(BaseViewHolder holder, Object o) {
            String item = (String) o;
            if (holder == null) {
                Intrinsics.throwJavaNpe("holder");
                throw null;
            }
            if (item == null) {
                Intrinsics.throwJavaNpe("item");
                throw null;
            }
            // Writes the string into the row's view with the id text.
            holder.setText(com.yalantis.ucrop.R.id.text, item);
        }
    }
}
