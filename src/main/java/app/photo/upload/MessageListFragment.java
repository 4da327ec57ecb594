/*
 * Lists the user's conversations with paging and pull to refresh, and keeps rows and the unread
 * total current through LiveEventBus channels. initView wires row taps, the delete button and two
 * event observers. loadData posts the current page, and ChatObserver hands the reply to
 * refreshOrLoadMore. markRead and deleteChat post to the server through autoDispose, so their
 * replies stop once this fragment is destroyed. updateUnreadTotal sums the rows' unread counts
 * after each load and each cleared count.
 */
package app.photo.upload;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.LoadMoreRefreshFragment;
import app.databinding2.RefreshTextBinding;
import app.ext.RxExtKt;
import app.network.ErrorObserver;
import app.store.AppPreferences;
import app.util.IoToMainTransformer;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.ChatListMessagDetail;
import com.obnotro.jojorlite.entity.ErrorInfo;
import com.obnotro.jojorlite.entity.MessagDetail;
import com.obnotro.jojorlite.entity.MessagList;
import com.obnotro.jojorlite.views.activity.ChatActivity;
import com.obnotro.jojorlite.views.activity.OfficialActivity;
import com.obnotro.jojorlite.views.adapter.ChatMessagesAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rxhttp.wrapper.param.RxHttp;

/**
 * Messages tab: the conversations, the official account's first, paged with pull to refresh. New
 * messages ("message_content") update the rows, a closed chat or the opened official row
 * ("remove_unread") clears its unread count, and the unread total goes out as "message_total" for
 * the tab badge.
 */
public final class MessageListFragment extends LoadMoreRefreshFragment<RefreshTextBinding> {
    /**
     * Public so that the static helpers and the nested observers can reach the rows.
     */
    public final ChatMessagesAdapter messagesAdapter = new ChatMessagesAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return getBinding().refreshLayout.refreshLayout;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        RecyclerView recyclerView = getBinding().refreshLayout.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(messagesAdapter);
        messagesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View itemView, int position) {
                // The aid read from the tapped row decides which page opens.
                String aid = messagesAdapter.getData().get(position).getAid();
                // the official account's row opens its own page, which reads it as leaving a chat does
                if (aid.equals("jojor000000")) {
                    // markRead clears the row through the remove_unread event before the official
                    // page opens.
                    markRead(aid);
                    openActivity(OfficialActivity.class, null);
                } else {
                    ChatActivity.start(requireContext(), aid);
                }
            }
        });
        // Only views registered here report child clicks, so the child listener below always means
        // delete.
        messagesAdapter.addChildClickViewIds(R.id.tv_delete);
        messagesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View child, int position) {
                deleteChat(position);
            }
        });
        // Observed with this fragment as the lifecycle owner, so events stop arriving once its
        // lifecycle ends.
        LiveEventBus.get("message_content", MessagDetail.class).observe(this, new Callback(this));
        LiveEventBus.get("remove_unread", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String aid) {
                // Every row with that aid is cleared, not only the first, and each cleared row is
                // redrawn.
                for (int i = 0; i < messagesAdapter.getData().size(); i++) {
                    if (messagesAdapter.getData().get(i).getAid().equals(aid)) {
                        messagesAdapter.getData().get(i).setUnread(0);
                        messagesAdapter.notifyItemChanged(i);
                    }
                }
                // The total is posted even when no row matched, so listeners still receive the
                // current sum.
                updateUnreadTotal(MessageListFragment.this);
            }
        });
    }

    /** Loads page currentPage of the conversation list. */
    @Override
    public void loadData() {
        // The reply arrives as a raw string that ChatObserver parses. autoDispose ties the request
        // to this fragment's lifecycle.
        RxExtKt.autoDispose(RxHttp.postEncryptJson("/message/list").add("page", currentPage).asString()
                .compose(new IoToMainTransformer<>(this, "")), this).subscribe(new ChatObserver(this));
    }

    /** Marks aid's messages read on the server and clears its row, as ChatActivity.deleteUnread does. */
    public final void markRead(String aid) {
        // The server's reply is not read; ErrorObserver still handles failures.
        RxExtKt.autoDispose(RxHttp.postEncryptJson("/message/delete/one/unread").add("aid", aid).asString()
                .compose(new IoToMainTransformer<>(this, "")), this).subscribe(new ErrorObserver<String>() {
            @Override
            public void onNext(String t) {
            }
        });
        // Posted right away, without waiting for the server. This list's own remove_unread
        // observer then clears the row and resends the total.
        LiveEventBus.get("remove_unread").post(aid);
    }

    /** Deletes the conversation at position on the server, then its row. */
    public final void deleteChat(int position) {
        // The aid is read when the request is built, and the same position goes to
        // MessageDeleteObserver. position must be a valid index into the current rows.
        RxExtKt.autoDispose(RxHttp.postEncryptJson("/message/delete").add("aid", messagesAdapter.getData().get(position).getAid())
                .asString().compose(new IoToMainTransformer<>(this, "")), this).subscribe(new MessageDeleteObserver(this, position));
    }

    public static ChatMessagesAdapter getMessagesAdapter(MessageListFragment owner) {
        return owner.messagesAdapter;
    }

    /** The signed-in user, the other side of every conversation. */
    public static String getUserId(MessageListFragment owner) {
        // The uid is read from AppPreferences on each call.
        return AppPreferences.Companion.getInstance().getUid();
    }

    public static void updateUnreadTotal(MessageListFragment owner) {
        // For example, rows with unread counts 2, 0 and 5 post 7, and an empty list posts 0.
        int total = 0;
        for (MessagList item : owner.messagesAdapter.getData()) {
            total += item.getUnread();
        }
        LiveEventBus.get("message_total").post(total);
    }

    /** Puts a loaded page into the list. */
    public static final class ChatObserver extends ErrorObserver<String> {
        public final MessageListFragment owner;

        public ChatObserver(MessageListFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onNext(String t) {
            // The page number inside the reply's data decides whether the list is replaced or
            // extended.
            ChatListMessagDetail chat = GsonUtils.getGson().fromJson(t, ChatListMessagDetail.class);
            owner.refreshOrLoadMore(new ChatListSetListAction(this, chat), new ChatListAppendAction(this, chat), chat.getData().getPage());
            // Recomputed after the rows change, so the posted total matches the loaded list.
            updateUnreadTotal(owner);
        }

        @Override
        public void handleErrorInfo(ErrorInfo errorInfo) throws Exception {
            super.handleErrorInfo(errorInfo);
            // Ends the refresh or load-more state after the base error handling.
            owner.finishRefreshing();
        }
    }

    /** A message pushed to or sent by this user updates the list. */
    public static final class Callback implements Observer<MessagDetail> {
        public final MessageListFragment owner;

        public Callback(MessageListFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onChanged(MessagDetail detail) {
            // The row update changes adapter data, so MessageListUpdater runs on the UI thread.
            // requireActivity throws if the fragment is not attached.
            owner.requireActivity().runOnUiThread(new MessageListUpdater(this, detail));
        }
    }
}
