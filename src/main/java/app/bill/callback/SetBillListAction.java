/*
 * Wraps, as a no-argument Kotlin function, the step that replaces the BillActivity adapter's
 * contents with a loaded bill list, the counterpart of the appending action. invoke runs
 * invokeSetList and returns Unit.
 */
package app.bill.callback;

import com.obnotro.jojorlite.entity.BillData;
import com.obnotro.jojorlite.views.activity.bill.BillActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetBillListAction extends Lambda<Unit> implements Function0<Unit> {
    public final BillActivity.BillObserver outer;
    public final BillData data;

    /** Replaces the adapter's items with the loaded bill list. */
    public final void invokeSetList() {
        outer.activity.getBillAdapter().setList(data.getList());
    }

    public SetBillListAction(BillActivity.BillObserver outer, BillData data) {
        // The arity is 0, so invoke takes no arguments.
        super(0);
        this.outer = outer;
        this.data = data;
    }

    @Override
    public Unit invoke() {
        invokeSetList();
        return Unit.INSTANCE;
    }
}
