package app.callback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnotro.jojorlite.entity.MessagDetail;
import com.obnotro.jojorlite.entity.MessageResponse;
import com.obnotro.jojorlite.views.activity.ChatActivity;

import app.databinding2.ChatBaseBinding;
import app.network.ErrorObserver;

import i.o.f_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Appends one received message to the chat and scrolls to it. Code 50 opens the coin dialog, and
 * other codes are ignored.
 */
public final class ChatMessageObserver extends ErrorObserver<String> {
    public final ChatActivity activity;

    public ChatMessageObserver(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onNext(String str) {
        if (str == null) {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
        MessageResponse messageResponse = (MessageResponse) c.f.a.a.g_2.a().fromJson(str, MessageResponse.class);
        if (messageResponse.getCode() == 0) {
            List messages = f_2.d(new MessagDetail[]{messageResponse.getData()});
            BaseQuickAdapter adapter = this.activity.adapter;
            // Inserting at the current size appends the message.
            adapter.addData(adapter.getData().size(), ChatActivity.formatMessages(this.activity, messages));
            ((ChatBaseBinding) this.activity.getBinding()).refreshBinding.recyclerView.scrollToPosition(this.activity.adapter.getData().size() - 1);
        } else if (messageResponse.getCode() == 50) {
            ChatActivity.showCoinDialog(this.activity);
        }
    }
}
