package app.callback;

import com.obnotro.jojorlite.entity.CallHistory;
import com.obnotro.jojorlite.views.activity.CallHistoryActivity$HistoryObserver;

import i.m_2;
import i.r.b.a;
import i.r.c.r;

/**
 * Deferred action that appends a loaded call-history page to the current list instead of replacing
 * it.
 */
public final class CallHistoryAppendInvoker extends r implements a {
    public final CallHistory $data;
    public final CallHistoryActivity$HistoryObserver wrapper;

    public CallHistoryAppendInvoker(CallHistoryActivity$HistoryObserver observer, CallHistory callHistory) {
        super(0);
        this.wrapper = observer;
        this.$data = callHistory;
    }

    public final void append() {
        this.wrapper.this$0.adapter.addData(this.$data.getList());
    }

    @Override
    public Object invoke() {
        append();
        // Returns the unit value, as the function interface requires.
        return m_2.a;
    }
}
