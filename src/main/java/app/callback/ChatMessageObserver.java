/*
 * Handles the reply after a chat message is sent. For code 0, the returned MessagDetail is
 * formatted and appended at the bottom of ChatActivity's adapter, the list is scrolled to it, and
 * it is posted on the LiveEventBus channel message_content. Code 50 calls showCoinDialog instead.
 */
package app.callback;

import com.blankj.utilcode.util.GsonUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnotro.jojorlite.entity.MessagDetail;
import com.obnotro.jojorlite.entity.MessageResponse;
import com.obnotro.jojorlite.views.activity.ChatActivity;

import app.databinding2.ChatBaseBinding;
import app.network.ErrorObserver;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChatMessageObserver extends ErrorObserver<String> {
    public final ChatActivity activity;

    public ChatMessageObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onNext(String json) {
        if (json == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
        MessageResponse messageResponse = GsonUtils.getGson().fromJson(json, MessageResponse.class);
        if (messageResponse.getCode() == 0) {
            // formatMessages expects a list, so the single returned message is wrapped in a
            // one-element list.
            List messages = CollectionsKt.mutableListOf(new MessagDetail[]{messageResponse.getData()});
            BaseQuickAdapter adapter = this.activity.adapter;
            // Inserting at index size() places the message after every existing row, which is the
            // position the scroll below targets as size() - 1.
            adapter.addData(adapter.getData().size(), ChatActivity.formatMessages(this.activity, messages));
            ((ChatBaseBinding) this.activity.getBinding()).refreshBinding.recyclerView.scrollToPosition(this.activity.adapter.getData().size() - 1);
            // the conversation list shows the sent message too
            LiveEventBus.get("message_content").post(messageResponse.getData());
        } else if (messageResponse.getCode() == 50) {
            // Any code other than 0 or 50 is ignored: nothing is added, shown or posted.
            ChatActivity.showCoinDialog(this.activity);
        }
    }
}
