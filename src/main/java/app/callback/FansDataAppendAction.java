/*
 * Zero-argument Kotlin function that appends the list from a fan data result to the fans screen's
 * adapter. invoke delegates to addData and returns Unit, so it fits where a Kotlin lambda is
 * expected.
 */
package app.callback;

import com.obnotro.jojorlite.entity.FansData;
import com.obnotro.jojorlite.views.activity.FansActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FansDataAppendAction extends Lambda<Unit> implements Function0<Unit> {
    @Override
    public Unit invoke() {
        addData();
        return Unit.INSTANCE;
    }

    public final void addData() {
        activity.adapter.addData(data.getList());
    }

    public FansDataAppendAction(final FansActivity activity, final FansData data) {
        // super(0) declares the arity as zero, matching Function0.
        super(0);
        this.activity = activity;
        this.data = data;
    }

    public final FansActivity activity;
    public final FansData data;
}
