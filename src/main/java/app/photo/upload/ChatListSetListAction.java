/*
 * No-argument lambda that replaces the whole contents of the owning fragment's message adapter
 * with the list from a chat detail response, then returns Unit.
 */
package app.photo.upload;

import com.obnotro.jojorlite.entity.ChatListMessagDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatListSetListAction extends Lambda implements Function0 {

    public final MessageListFragment.ChatObserver owner;
    public final ChatListMessagDetail chat;

    @Override
    public Object invoke() {
        this.updateList();
        return Unit.INSTANCE;
    }

    public final void updateList() {
        // setList discards every row already shown, so pages appended earlier by
        // ChatListAppendAction are lost.
        MessageListFragment.getMessagesAdapter(this.owner.owner).setList(this.chat.getData().getList());
    }

    public ChatListSetListAction(MessageListFragment.ChatObserver owner, ChatListMessagDetail chat) {
        super(0);
        this.owner = owner;
        this.chat = chat;
    }
}
