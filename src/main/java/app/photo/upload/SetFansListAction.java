/*
 * Wraps a FansFragment and a FansData as a no-argument function; invoke passes the data's list to
 * the fragment adapter's setList, read when invoked.
 */
package app.photo.upload;

import com.obnotro.jojorlite.entity.FansData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetFansListAction extends Lambda<Unit> implements Function0<Unit> {
  public final FansFragment callback;
  public final FansData data;

  public final void setList() {
    this.callback.adapter.setList(this.data.getList());
  }

  @Override
  public Unit invoke() {
    this.setList();
    return Unit.INSTANCE;
  }

  public SetFansListAction(FansFragment callback, FansData data) {
    super(0);
    this.callback = callback;
    this.data = data;
  }
}
