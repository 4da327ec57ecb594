/*
 * Echoes a sent chat message into the video chat list once the server accepts it. A reply parsed
 * as MessageResponse with code 0 adds a type 1 MessagDetail holding the sent text and the current
 * time, then scrolls to that new last item. Any other code adds nothing and shows no message.
 */
package app.callback;

import app.databinding2.GiftPanelBinding;
import app.network.ErrorObserver;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obnotro.jojorlite.entity.MessageResponse;
import com.obnotro.jojorlite.entity.MessagDetail;
import com.obnotro.jojorlite.views.activity.VideoChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SendMessageObserver extends ErrorObserver<String> {
    public final VideoChatActivity activity;
    /**
     * The text that was sent, kept so it is shown only after the server accepts it.
     */
    public final String message;

    @Override
    public void onNext(String t) {
        if (t != null) {
            if (GsonUtils.getGson().fromJson(t, MessageResponse.class).getCode() == 0) {
                MessagDetail messagDetail = new MessagDetail();
                messagDetail.setType(1);
                Long time = TimeUtils.getNowMills();
                messagDetail.setC_time(time);
                messagDetail.setContext(message);
                activity.adapter.addData(messagDetail);
                ((GiftPanelBinding) activity.getBinding()).recyclerView.scrollToPosition(activity.adapter.getData().size() - 1);
            }
        } else {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
    }

    public SendMessageObserver(VideoChatActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
