/*
 * Wraps, as a no-argument Kotlin function, the step that replaces WalletActivity's adapter items
 * with the list inside a BillListData. invoke delegates to invokeSetList and returns Unit.
 */
package app.bill.callback;

import com.obnotro.jojorlite.entity.BillListData;
import com.obnotro.jojorlite.views.activity.bill.WalletActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetWalletListAction extends Lambda<Unit> implements Function0<Unit> {
    public final WalletActivity.BillListObserver outer;
    public final BillListData billData;

    /** Replaces the adapter's items with the loaded bill list. */
    public final void invokeSetList() {
        // The list is read through billData.getData(), so that nested object must be non-null when
        // the action runs.
        outer.activity.adapter.setList(billData.getData().getList());
    }

    public SetWalletListAction(WalletActivity.BillListObserver outer, BillListData billData) {
        super(0);
        this.outer = outer;
        this.billData = billData;
    }

    @Override
    public Unit invoke() {
        invokeSetList();
        return Unit.INSTANCE;
    }
}
