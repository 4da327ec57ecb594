/*
 * Kotlin-style no-argument lambda that appends the messages in a chat detail response to the
 * message adapter of the observer's owner fragment. invoke runs appendList and returns Unit.
 */
package app.photo.upload;

import com.obnotro.jojorlite.entity.ChatListMessagDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatListAppendAction extends Lambda implements Function0 {

    public final MessageListFragment.ChatObserver owner;
    public final ChatListMessagDetail chat;

    @Override
    public Object invoke() {
        this.appendList();
        return Unit.INSTANCE;
    }

    public final void appendList() {
        // addData keeps the rows already shown and adds the new ones after them.
        // ChatListSetListAction uses setList instead and replaces the rows.
        MessageListFragment.getMessagesAdapter(this.owner.owner).addData(chat.getData().getList());
    }

    public ChatListAppendAction( MessageListFragment.ChatObserver owner, ChatListMessagDetail chat) {
        super(0);
        this.owner = owner;
        this.chat = chat;
    }
}
