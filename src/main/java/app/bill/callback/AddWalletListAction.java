/*
 * Packages, as a no-argument Kotlin function, the step that appends the bill list held in a
 * BillListData to WalletActivity's adapter. invoke calls invokeAddData and returns Unit.
 */
package app.bill.callback;

import com.obnotro.jojorlite.entity.BillListData;
import com.obnotro.jojorlite.views.activity.bill.WalletActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddWalletListAction extends Lambda<Unit> implements Function0<Unit> {
    public final WalletActivity.BillListObserver outer;
    public final BillListData billData;

    /** Appends the loaded bill list to the adapter's items. */
    public final void invokeAddData() {
        // The list is read through the nested data object, so billData.getData() must be non-null
        // when invoke runs.
        outer.activity.adapter.addData(billData.getData().getList());
    }

    public AddWalletListAction(WalletActivity.BillListObserver outer, BillListData billData) {
        super(0);
        this.outer = outer;
        this.billData = billData;
    }

    @Override
    public Unit invoke() {
        invokeAddData();
        return Unit.INSTANCE;
    }
}
