/*
 * Wraps, as a no-argument Kotlin function, the step that appends a loaded page of bills to the
 * BillActivity adapter. The observer and data are fixed at construction, and invoke runs
 * invokeAddData and returns Unit.
 */
package app.bill.callback;

import com.obnotro.jojorlite.entity.BillData;
import com.obnotro.jojorlite.views.activity.bill.BillActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddBillListAction extends Lambda<Unit> implements Function0<Unit> {
    public final BillActivity.BillObserver outer;
    public final BillData data;

    /** Appends the loaded bill list to the adapter's items. */
    public final void invokeAddData() {
        outer.activity.getBillAdapter().addData(data.getList());
    }

    public AddBillListAction(BillActivity.BillObserver outer, BillData data) {
        // The 0 passed to Lambda is the function's arity, so invoke takes no arguments.
        super(0);
        this.outer = outer;
        this.data = data;
    }

    @Override
    public Unit invoke() {
        invokeAddData();
        return Unit.INSTANCE;
    }
}
