/*
 * Zero-argument Kotlin function object that replaces all rows of FansActivity's adapter with the
 * list inside a FansData. invoke() runs refresh() and returns Unit.
 */
package app.callback;

import com.obnotro.jojorlite.entity.FansData;
import com.obnotro.jojorlite.views.activity.FansActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FansListRefreshInvoker extends Lambda<Unit> implements Function0<Unit> {
    public final FansData data;
    public final FansActivity activity;

    public FansListRefreshInvoker(FansActivity activity, FansData fansData) {
        super(0);
        this.activity = activity;
        this.data = fansData;
    }

    public final void refresh() {
        // setList replaces the rows that were shown rather than adding to them.
        this.activity.adapter.setList(this.data.getList());
    }

    @Override
    public Unit invoke() {
        refresh();
        return Unit.INSTANCE;
    }
}
