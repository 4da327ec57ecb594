/*
 * After the server accepts a gift send, this observer builds a local MessagDetail for that gift
 * and appends it to the bottom of ChatActivity's message adapter. It then scrolls to the new row
 * and plays the gift animation for the gift's id. Code 50, whether it comes in the reply or in the
 * error info, calls showCoinDialog; other codes do nothing. The sender's name, head and uid are
 * read from AppPreferences, so missing stored user info makes this throw.
 */
package app.callback;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnotro.jojorlite.entity.ErrorInfo;
import com.obnotro.jojorlite.entity.Gift;
import com.obnotro.jojorlite.entity.MessagDetail;
import com.obnotro.jojorlite.entity.Response;
import com.obnotro.jojorlite.entity.UserInfo;
import com.obnotro.jojorlite.views.activity.ChatActivity;

import app.databinding2.ChatBaseBinding;
import app.network.ErrorObserver;
import app.store.AppPreferences;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChatGiftSendObserver extends ErrorObserver<String> {
    public final ChatActivity activity;
    public final Gift gift;

    public ChatGiftSendObserver(ChatActivity chatActivity, Gift gift) {
        this.activity = chatActivity;
        this.gift = gift;
    }

    @Override
    public void onNext(String json) {
        if (json == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
        Response response = GsonUtils.getGson().fromJson(json, Response.class);
        if (response.getCode() == 0) {
            MessagDetail messagDetail = new MessagDetail();
            // The timestamp is stored in whole seconds; for example, 12345 ms divides down to 12.
            messagDetail.setC_time(System.currentTimeMillis() / 1000);
            UserInfo userInfo2 = AppPreferences.Companion.getInstance().getUserInfo();
            // Missing stored user info throws a NullPointerException rather than building a
            // message that has no sender.
            if (userInfo2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            messagDetail.setFrom_name(userInfo2.getName());
            // The user info is read a second time to get the head, with the same null check.
            userInfo2 = AppPreferences.Companion.getInstance().getUserInfo();
            if (userInfo2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            messagDetail.setFrom_head(userInfo2.getHead());
            messagDetail.setFrom_uid(AppPreferences.Companion.getInstance().getUid());
            // The message content is set to the gift's icon value rather than to any text.
            messagDetail.setContext(this.gift.getGicon());
            messagDetail.setMessage_type(2);
            messagDetail.setType(3);
            // formatMessages takes a list, so the single message is wrapped in a one-element
            // mutable list.
            List messages = CollectionsKt.mutableListOf(new MessagDetail[]{messagDetail});
            BaseQuickAdapter adapter = this.activity.adapter;
            // Inserting at index size() appends after the last row; for example, with 5 rows the
            // new message lands at index 5, and the scroll below then targets 5.
            adapter.addData(adapter.getData().size(), ChatActivity.formatMessages(this.activity, messages));
            ((ChatBaseBinding) this.activity.getBinding()).refreshBinding.recyclerView.scrollToPosition(this.activity.adapter.getData().size() - 1);
            ((ChatBaseBinding) this.activity.getBinding()).giftLayout.playGift(this.gift.getGid());
        } else if (response.getCode() == 50) {
            ChatActivity.showCoinDialog(this.activity);
        }
    }

    @Override
    public void handleErrorInfo(ErrorInfo errorInfo) {
        if (errorInfo == null) {
            Intrinsics.throwJavaNpe("errorInfo");
            throw null;
        } else if (errorInfo.getErrorCode() == 50) {
            ChatActivity.showCoinDialog(this.activity);
        }
    }
}
