/*
 * Zero-argument Kotlin function object that replaces every row of CallHistoryActivity's adapter
 * with the list inside a CallHistory. invoke() calls refresh() and returns Unit.
 */
package app.callback;

import com.obnotro.jojorlite.entity.CallHistory;
import com.obnotro.jojorlite.views.activity.CallHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallHistoryRefreshInvoker extends Lambda<Unit> implements Function0<Unit> {
    public final CallHistory data;
    public final CallHistoryActivity activity;

    public CallHistoryRefreshInvoker(CallHistoryActivity activity, CallHistory callHistory) {
        super(0);
        this.activity = activity;
        this.data = callHistory;
    }

    public final void refresh() {
        // setList discards whatever rows were shown before, unlike the append variant's addData.
        this.activity.adapter.setList(this.data.getList());
    }

    @Override
    public Unit invoke() {
        refresh();
        return Unit.INSTANCE;
    }
}
