/*
 * Click listener that opens the anchor page for the call's aid on the given BaseActivity; the
 * clicked view is ignored.
 */
package app.callback;

import android.view.View;

import app.activity.BaseActivity;

import com.obnotro.jojorlite.entity.Call;

public final class SettlementCallClickListener implements View.OnClickListener {
    public final BaseActivity<?> activity;
    public final Call call;

    public SettlementCallClickListener(BaseActivity<?> settlementActivity, Call call) {
        this.activity = settlementActivity;
        this.call = call;
    }

    @Override
    public final void onClick(View view) {
        this.activity.openAnchorPage(this.call.getAid());
    }
}
