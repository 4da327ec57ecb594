package app.callback;

import com.obnotro.jojorlite.entity.FansData;
import com.obnotro.jojorlite.views.activity.FansActivity$FansObserver;

import i.m_2;
import i.r.b.a;
import i.r.c.r;

/**
 * Deferred action that replaces the fans list with the loaded data, dropping the previous entries.
 */
public final class FansListRefreshInvoker extends r implements a {
    public final FansData $data;
    public final FansActivity$FansObserver wrapper;

    public FansListRefreshInvoker(FansActivity$FansObserver observer, FansData fansData) {
        super(0);
        this.wrapper = observer;
        this.$data = fansData;
    }

    public final void refresh() {
        this.wrapper.this$0.adapter.setList(this.$data.getList());
    }

    @Override
    public Object invoke() {
        refresh();
        // Returns the unit value, as the function interface requires.
        return m_2.a;
    }
}
