package app.photo.upload;

import com.obnotro.jojorlite.entity.FansData;

import i.Unit;
import i.r.b.Function0;
import i.r.c.Lambda;

/**
 * Appends the response list to the phone list adapter, keeping rows already shown, for paging.
 */
public final class AddFansDataHolderAction extends Lambda implements Function0 {
  public final PhoneListDataCallback callback;
  public final FansData data;

  public final void addData() {
    this.callback.fragment.adapter.addData(this.data.getList());
  }

  @Override
  public Object invoke() {
    this.addData();
    return Unit.INSTANCE;
  }

  public AddFansDataHolderAction(PhoneListDataCallback callback, FansData data) {
    super(0);
    this.callback = callback;
    this.data = data;
  }
}
