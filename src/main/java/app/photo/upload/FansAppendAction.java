/*
 * No-argument lambda that appends a page of fans from the response data to the fans adapter,
 * reached through the callback's owning fragment. It returns Unit after the append.
 */
package app.photo.upload;

import com.obnotro.jojorlite.entity.FansData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FansAppendAction extends Lambda<Unit> implements Function0<Unit> {

    public final FansFragment2.DataCallback owner;
    public final FansData data;

    @Override
    public Unit invoke() {
        this.appendList();
        return Unit.INSTANCE;
    }

    public final void appendList() {
        // owner.owner goes from the callback to the fragment that holds fansAdapter. addData keeps
        // the existing rows.
        this.owner.owner.fansAdapter.addData(this.data.getList());
    }

    public FansAppendAction( FansFragment2.DataCallback owner, FansData data) {
        super(0);
        this.owner = owner;
        this.data = data;
    }
}
