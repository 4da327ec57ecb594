package app.photo.upload;

import com.obnotro.jojorlite.entity.FansData;

import i.Unit;
import i.r.b.Function0;
import i.r.c.Lambda;

/**
 * Replaces the phone list adapter contents with the list from one FansData response.
 */
public final class SetFansListHolderAction extends Lambda implements Function0 {
  public final PhoneListDataCallback callback;
  public final FansData data;

  public final void setList() {
    this.callback.fragment.adapter.setList(this.data.getList());
  }

  @Override
  public Object invoke() {
    this.setList();
    return Unit.INSTANCE;
  }

  public SetFansListHolderAction(PhoneListDataCallback callback, FansData data) {
    super(0);
    this.callback = callback;
    this.data = data;
  }
}
