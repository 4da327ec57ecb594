/*
 * On a successful delete response, removes the conversation row at the stored adapter position and
 * then recomputes the message list fragment's unread total.
 */
package app.photo.upload;

import app.network.ErrorObserver;

import kotlin.jvm.internal.Intrinsics;

/**
 * 删除聊天窗口
 */
public final class MessageDeleteObserver extends ErrorObserver {

    public final MessageListFragment owner;
    /**
     * Adapter index captured when the delete was requested and used unchanged when the reply
     * arrives, so the list must not shift in between.
     */
    public final int position;

    @Override
    public void onNext( Object t) {
        if ( t != null) {
            MessageListFragment.getMessagesAdapter(this.owner).removeAt(this.position);
            // Called after the removal so the total is recomputed from the rows that remain.
            MessageListFragment.updateUnreadTotal(this.owner);
        } else {
            Intrinsics.checkParameterIsNotNull(t, "t");
        }
    }

    public MessageDeleteObserver(MessageListFragment owner, int position) {
        super();
        this.owner = owner;
        this.position = position;
    }
}
