package app.callback;

import com.obnotro.jojorlite.entity.CallHistory;
import com.obnotro.jojorlite.views.activity.CallHistoryActivity$HistoryObserver;

import i.m_2;
import i.r.b.a;
import i.r.c.r;

/**
 * Deferred action that replaces the call-history list with the loaded page; used for a refresh,
 * not for loading more.
 */
public final class CallHistoryRefreshInvoker extends r implements a {
    public final CallHistory $data;
    public final CallHistoryActivity$HistoryObserver wrapper;

    public CallHistoryRefreshInvoker(CallHistoryActivity$HistoryObserver observer, CallHistory callHistory) {
        super(0);
        this.wrapper = observer;
        this.$data = callHistory;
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
