/*
 * Zero-argument Kotlin function object that appends the list inside a CallHistory to the end of
 * CallHistoryActivity's adapter. invoke() calls append() and returns Unit.
 */
package app.callback;

import com.obnotro.jojorlite.entity.CallHistory;
import com.obnotro.jojorlite.views.activity.CallHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallHistoryAppendInvoker extends Lambda<Unit> implements Function0<Unit> {
    public final CallHistory data;
    public final CallHistoryActivity activity;

    public CallHistoryAppendInvoker(CallHistoryActivity activity, CallHistory callHistory) {
        // super(0) gives the Kotlin Lambda its arity of zero, to match Function0.
        super(0);
        this.activity = activity;
        this.data = callHistory;
    }

    public final void append() {
        // addData keeps the rows already shown and adds the new ones after them.
        this.activity.adapter.addData(this.data.getList());
    }

    @Override
    public Unit invoke() {
        append();
        return Unit.INSTANCE;
    }
}
