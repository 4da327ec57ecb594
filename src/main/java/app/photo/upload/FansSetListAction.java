/*
 * No-argument lambda that swaps the fans adapter's contents for the list in the response data,
 * reached through the callback's owning fragment.
 */
package app.photo.upload;

import com.obnotro.jojorlite.entity.FansData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FansSetListAction extends Lambda<Unit> implements Function0<Unit> {

    public final FansFragment2.DataCallback owner;
    public final FansData data;

    @Override
    public Unit invoke() {
        this.updateList();
        return Unit.INSTANCE;
    }

    public final void updateList() {
        // setList drops every row already shown, unlike addData in FansAppendAction.
        this.owner.owner.fansAdapter.setList(this.data.getList());
    }

    public FansSetListAction(FansFragment2.DataCallback owner, FansData data) {
        super(0);
        this.owner = owner;
        this.data = data;
    }
}
