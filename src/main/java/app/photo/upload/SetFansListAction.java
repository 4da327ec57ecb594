package app.photo.upload;

import com.obnotro.jojorlite.entity.FansData;

import i.Unit;
import i.r.b.Function0;
import i.r.c.Lambda;

/**
 * Replaces the fans adapter contents with the list from one response, for a first page or refresh.
 */
public final class SetFansListAction extends Lambda implements Function0 {
  public final FansDataCallback callback;
  public final FansData data;

  public final void setList() {
    this.callback.fragment.adapter.setList(this.data.getList());
  }

  @Override
  public Object invoke() {
    this.setList();
    return Unit.INSTANCE;
  }

  public SetFansListAction(FansDataCallback callback, FansData data) {
    super(0);
    this.callback = callback;
    this.data = data;
  }
}
