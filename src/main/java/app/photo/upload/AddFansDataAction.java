package app.photo.upload;

import com.obnotro.jojorlite.entity.FansData;

import i.Unit;
import i.r.b.Function0;
import i.r.c.Lambda;

/**
 * Appends the response list to the fans adapter, for a later page, keeping rows already shown.
 */
public final class AddFansDataAction extends Lambda implements Function0 {
  public final FansDataCallback callback;
  public final FansData data;

  public final void addData() {
    this.callback.fragment.adapter.addData(this.data.getList());
  }

  @Override
  public Object invoke() {
    this.addData();
    return Unit.INSTANCE;
  }

  public AddFansDataAction(FansDataCallback callback, FansData data) {
    super(0);
    this.callback = callback;
    this.data = data;
  }
}
