/*
 * Handles the reply to sending a gift during a video chat. On code 0, the gift's animation plays
 * in the gift layout, a type 2 chat message holding the gift icon and the current time is
 * appended, and the chat list scrolls to it. Code 50, arriving either as an error or in the reply
 * body, shows the recharge prompt with the localized no-coins text; any other reply code does
 * nothing.
 */
package app.callback;

import app.databinding2.GiftPanelBinding;
import app.network.ErrorObserver;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.ErrorInfo;
import com.obnotro.jojorlite.entity.Gift;
import com.obnotro.jojorlite.entity.MessagDetail;
import com.obnotro.jojorlite.entity.Response;
import com.obnotro.jojorlite.views.activity.VideoChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SendGiftObserver extends ErrorObserver<String> {
    public final VideoChatActivity activity;
    public final Gift gift;

    @Override
    public void handleErrorInfo(ErrorInfo errorInfo) {
        try {
            // Code 50 returns before calling super, so the base ErrorObserver handling is skipped
            // for it; every other error goes to super.
            if (errorInfo.getErrorCode() == 50) {
                VideoChatActivity videoChatActivity = activity;
                String string = videoChatActivity.getString(R.string.no_coins_recharge);
                VideoChatActivity.showRechargeTips(videoChatActivity, string);
                return;
            }
            super.handleErrorInfo(errorInfo);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public void onNext(String t) {
        if (t != null) {
            Response response = GsonUtils.getGson().fromJson(t, Response.class);
            if (response.getCode() == 0) {
                ((GiftPanelBinding) activity.getBinding()).giftLayout.playGift(gift.getGid());
                MessagDetail messagDetail = new MessagDetail();
                messagDetail.setType(2);
                // TimeUtils.getNowMills gives milliseconds since the epoch, boxed into a Long for
                // setC_time.
                Long time = TimeUtils.getNowMills();
                messagDetail.setC_time(time);
                messagDetail.setContext(gift.getGicon());
                activity.adapter.addData(messagDetail);
                ((GiftPanelBinding) activity.getBinding()).recyclerView.scrollToPosition(activity.adapter.getData().size() - 1);
                return;
            } else if (response.getCode() == 50) {
                VideoChatActivity videoChatActivity = activity;
                String string = videoChatActivity.getString(R.string.no_coins_recharge);
                VideoChatActivity.showRechargeTips(videoChatActivity, string);
                return;
            } else {
                return;
            }
        }
        Intrinsics.throwJavaNpe("t");
        throw null;
    }

    public SendGiftObserver(VideoChatActivity activity, Gift gift) {
        this.activity = activity;
        this.gift = gift;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
