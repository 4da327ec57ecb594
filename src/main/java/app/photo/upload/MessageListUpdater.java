/*
 * Applies one incoming chat message to the conversation list. It scans the adapter for the row
 * whose aid equals the sender or the receiver. It then updates that row, or creates one, and keeps
 * the conversation at index 1. Messages from the id "jojor000000" only update the matched row's
 * unread count, text and time and refresh row 0. Other messages also refresh the fragment's unread
 * total.
 */
package app.photo.upload;

import com.obnotro.jojorlite.entity.MessagDetail;
import com.obnotro.jojorlite.entity.MessagList;

import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class MessageListUpdater implements Runnable {

    public final MessageListFragment.Callback holder;
    public final MessagDetail detail;

    @Override
    public final void run() {
        // Starts as the message's own unread count and is set to 0 below when the matched row's
        // aid is the message's to_uid.
        int unread = this.detail.getUnread();
        int index = 0;
        int position = 0;
        // Stays true only if no row matches either uid.
        boolean userNotFound = true;

        // the last matching conversation in the list wins
        for (Object item : (Iterable) MessageListFragment.getMessagesAdapter(this.holder.owner).getData()) {
            int nextIndex = index + 1;
            // index goes negative only if the counter overflows past Integer.MAX_VALUE, and
            // throwIndexOverflow then throws.
            if (index < 0) {
				 CollectionsKt.throwIndexOverflow();
            }

            MessagList user = (MessagList) item;
            if (Objects.equals(user.getAid(), this.detail.getFrom_uid()) || Objects.equals(user.getAid(), this.detail.getTo_uid())) {
                userNotFound = false;
                if (Objects.equals(user.getAid(), this.detail.getTo_uid())) {
                    // Example: for a message from A to B, a row with aid B gets unread 0, while a
                    // row with aid A keeps the message's unread value.
                    unread = 0;
                }
                position = index;
            }

            index = nextIndex;
        }

        String head;
        String name;
        String id;
        MessagList row;
        // If no row matched, position is still 0, so row 0 receives the update. The refresh is
        // issued for row 0, and the unread total is not recomputed on this path.
        if (Objects.equals(this.detail.getFrom_uid(), "jojor000000")) {
            MessageListFragment.getMessagesAdapter(this.holder.owner).getData().get(position).setUnread(unread);
            MessageListFragment.getMessagesAdapter(this.holder.owner).getData().get(position).setMsg(this.detail.getContext());
            MessageListFragment.getMessagesAdapter(this.holder.owner).getData().get(position).setC_time(this.detail.getC_time());
            MessageListFragment.getMessagesAdapter(this.holder.owner).notifyItemChanged(0);
        } else {
            // The other party is to_* when the sender is the current user and from_* otherwise.
            // head, name and id all use that same test. Example: from_uid equal to the user's id
            // with to_uid B gives id B and B's head and name.
            if (Objects.equals(this.detail.getFrom_uid(), MessageListFragment.getUserId(this.holder.owner))) {
                head = this.detail.getTo_head();
            } else {
                head = this.detail.getFrom_head();
            }

            if (Objects.equals(this.detail.getFrom_uid(), MessageListFragment.getUserId(this.holder.owner))) {
                name = this.detail.getTo_name();
            } else {
                name = this.detail.getFrom_name();
            }

            if (Objects.equals(this.detail.getFrom_uid(), MessageListFragment.getUserId(this.holder.owner))) {
                id = this.detail.getTo_uid();
            } else {
                id = this.detail.getFrom_uid();
            }

            // A new conversation is inserted at index 1, below row 0, and that row is refreshed.
            if (userNotFound) {
                row = new MessagList(unread, this.detail.getC_time(), this.detail.getContext(), this.detail.getMessage_type(), id, name, head, this.detail.getMessage_id(), this.detail.getStatus());
                MessageListFragment.getMessagesAdapter(this.holder.owner).addData(1, row);
                MessageListFragment.getMessagesAdapter(this.holder.owner).notifyItemChanged(1);
            } else {
                MessageListFragment.getMessagesAdapter(this.holder.owner).getData().get(position).setUnread(unread);
                MessageListFragment.getMessagesAdapter(this.holder.owner).getData().get(position).setMsg(this.detail.getContext());
                MessageListFragment.getMessagesAdapter(this.holder.owner).getData().get(position).setC_time(this.detail.getC_time());
                MessageListFragment.getMessagesAdapter(this.holder.owner).getData().get(position).setMessage_type(this.detail.getMessage_type());
                MessageListFragment.getMessagesAdapter(this.holder.owner).getData().get(position).setStatus(this.detail.getStatus());
                // A row already at index 1 is only refreshed. Any other matched row is removed and
                // rebuilt at index 1. Example: a match at 4 gives removeAt(4) then addData(1,
                // row), so old rows 1 to 3 move to 2 to 4.
                if (position == 1) {
                    MessageListFragment.getMessagesAdapter(this.holder.owner).notifyItemChanged(1);
                } else {
                    MessageListFragment.getMessagesAdapter(this.holder.owner).removeAt(position);
                    row = new MessagList(unread, this.detail.getC_time(), this.detail.getContext(), this.detail.getMessage_type(), id, name, head, this.detail.getMessage_id(), this.detail.getStatus());
                    MessageListFragment.getMessagesAdapter(this.holder.owner).addData( 1,row);
                    MessageListFragment.getMessagesAdapter(this.holder.owner).notifyItemChanged(1);
                }
            }

            // Runs after both the new-row and updated-row branches, so the total reflects the
            // change.
            MessageListFragment.updateUnreadTotal(this.holder.owner);
        }
    }

    public MessageListUpdater( MessageListFragment.Callback holder, MessagDetail detail) {
        this.holder = holder;
        this.detail = detail;
    }
}
