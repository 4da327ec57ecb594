/*
 * Wraps a FansFragment and a FansData as a no-argument function; invoke passes the data's list to
 * the fragment adapter's addData.
 */
package app.photo.upload;

import com.obnotro.jojorlite.entity.FansData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddFansDataAction extends Lambda<Unit> implements Function0<Unit> {
  public final FansFragment callback;
  public final FansData data;

  public final void addData() {
    this.callback.adapter.addData(this.data.getList());
  }

  @Override
  public Unit invoke() {
    this.addData();
    return Unit.INSTANCE;
  }

  public AddFansDataAction(FansFragment callback, FansData data) {
    // Arity 0 matches Function0: invoke takes no arguments.
    super(0);
    this.callback = callback;
    this.data = data;
  }
}
