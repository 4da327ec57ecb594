/*
 * Tests one conversation screen against the test server: older pages, a failed pull, the coin tip,
 * the coin and gift dialogs, the emoji panel, the call button and leaving. open builds
 * ChatActivity for a user_id, waits until messageInfo is set, then idles 200 ms so rows are laid
 * out. send types text and fires the send action, last and lastIs read the adapter's final row,
 * and dialog polls for an added fragment of a class.
 */
package com.obnotro.jojorlite.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.coin.CoinsDialog;
import app.dialog.coin.GiftMenuDialog;

import com.google.gson.Gson;
import com.obnotro.jojorlite.App;
import com.obnotro.jojorlite.AppTestBase;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.ChatListMessagDetail;
import com.obnotro.jojorlite.entity.MessagDetail;
import com.obnotro.jojorlite.views.dialog.ChatCoinDialog;
import com.obnotro.jojorlite.views.widgets.EmoticonsKeyBoardView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import rxhttp.wrapper.param.RxHttp;

/** One conversation, against the server stand-in. */
public class ChatActivityTest extends AppTestBase {

    private ChatActivity open(String uid) {
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(App.getContext(), ChatActivity.class).putExtra("user_id", uid)).setup().get();
        // messageInfo is set once the first load has answered, so rows and title are ready when
        // open returns.
        waitFor(() -> chat.messageInfo != null);
        settle();
        return chat;
    }

    private static void settle() {
        // Runs main-thread work due within 200 ms, such as RecyclerView layout, so view holders
        // can be found afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void send(ChatActivity chat, String text) {
        EditText field = chat.getBinding().emoticonsKeyboard.getEditText();
        field.setText(text);
        // Firing IME_ACTION_SEND on the field takes the same path as the keyboard's send key.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    private static MessagDetail last(ChatActivity chat) {
        List<MessagDetail> rows = chat.adapter.getData();
        // Null on an empty list lets lastIs and assertNull check that nothing was added.
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static boolean lastIs(ChatActivity chat, int type, String context) {
        MessagDetail row = last(chat);
        return row != null && row.getItemType() == type && row.getContext().equals(context);
    }

    private static <T extends Fragment> T dialog(ChatActivity chat, Class<T> cls) {
        Fragment[] found = {null};
        waitFor(() -> {
            for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
                // Being added is enough here; the last match in a round wins, and settle then lets
                // it lay out.
                if (cls.isInstance(f) && f.isAdded()) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        settle();
        return cls.cast(found[0]);
    }

    private static void tapItem(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A paid recharge of 100 coins, as Play Billing's verification would give. */
    @Test
    public void readsTheConversationAndPullsOlderPages() {
        String me = signIn().getUid();
        String amira = server.userId("Amira");
        for (int i = 0; i < 25; i++) {
            server.sendMessage(amira, me, "m" + i);
        }
        ChatActivity chat = open(amira);
        List<MessagDetail> rows = chat.adapter.getData();
        // the newest page of 20, oldest first, with a time row over the newest message
        assertEquals(21, rows.size());
        assertEquals("m5", rows.get(0).getContext());
        assertEquals(0, rows.get(19).getItemType());
        assertEquals(2, rows.get(20).getItemType());
        View newest = chat.getBinding().refreshBinding.recyclerView.findViewHolderForAdapterPosition(20).itemView;
        assertEquals("m24", ((TextView) newest.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("Amira", chat.getBinding().chatToolBarBinding.tvTitle.getText().toString());

        // Pulling loads the older page, 5 more rows for 26 in all, with m0 now first.
        chat.getBinding().refreshBinding.refreshLayout.autoRefresh(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> rows.size() == 26);
        assertEquals("m0", rows.get(0).getContext());
        // the last page turned pulling off
        settled(chat.getBinding().refreshBinding.refreshLayout);
        // A false return means the pull did not start.
        assertFalse(chat.getBinding().refreshBinding.refreshLayout.autoRefresh(0));
    }

    @Test
    public void aFailedPullListsTheCachedGiftsOnceAndTheNextPullAsksForItsPageAgain() {
        String me = signIn().getUid();
        String amira = server.userId("Amira");
        for (int i = 0; i < 25; i++) {
            server.sendMessage(amira, me, "m" + i);
        }
        ChatActivity chat = open(amira);
        // Gifts are awaited first so the failed pull can be checked not to list them again.
        waitFor(() -> chat.gifts.size() == 3);
        List<MessagDetail> rows = chat.adapter.getData();
        RefreshLayout refresh = chat.getBinding().refreshBinding.refreshLayout;
        // no server answers: the pull fails
        RxHttp.setDefaultDomain("http://localhost:1/");
        refresh.autoRefresh(0);
        idle(1000);
        settled(refresh);
        // After the failure the rows stay at 21 and the gifts at 3, so nothing was added twice.
        assertEquals(21, rows.size());
        assertEquals(3, chat.gifts.size());

        // With the domain restored from resources, the next pull asks for the same older page
        // again.
        RxHttp.setDefaultDomain(App.getContext().getString(R.string.server_url));
        refresh.autoRefresh(0);
        idle(1000);
        waitFor(() -> rows.size() == 26);
        assertEquals("m0", rows.get(0).getContext());
    }

    @Test
    public void sendsAMessageAfterTheCoinTipIsDismissed() {
        signIn();
        String omar = server.userId("Omar");
        ChatActivity chat = open(omar);
        assertEquals(View.VISIBLE, chat.getBinding().lvCoinTips.getVisibility());
        chat.getBinding().ivClose.performClick();
        assertEquals(View.GONE, chat.getBinding().lvCoinTips.getVisibility());

        send(chat, "Hello");
        // The sent text shows as type 1 and the field clears; a fresh screen for the same peer
        // keeps the tip hidden, so the dismissal outlasts the screen.
        waitFor(() -> lastIs(chat, 1, "Hello"));
        assertEquals("", chat.getBinding().emoticonsKeyboard.getEditText().getText().toString());
        assertEquals(View.GONE, open(omar).getBinding().lvCoinTips.getVisibility());
    }

    @Test
    public void sendingWithoutCoinsOpensTheCoinDialog() {
        signIn();
        ChatActivity chat = open(server.userId("Amira"));
        send(chat, "Hi");
        // Without coins, sending here opens ChatCoinDialog with three offers and adds no row.
        ChatCoinDialog coins = dialog(chat, ChatCoinDialog.class);
        waitFor(() -> coins.getAdapter().getData().size() == 3);
        assertNull(last(chat));
    }

    @Test
    public void theEmojiPanelInsertsDeletesAndSends() {
        signIn();
        ChatActivity chat = open(server.userId("Omar"));
        EmoticonsKeyBoardView keyboard = chat.getBinding().emoticonsKeyboard;
        keyboard.getIvEmoji().performClick();
        assertEquals(View.VISIBLE, keyboard.getEmojiView().getVisibility());
        settle();
        // The ViewPager2 keeps its pages in an inner RecyclerView, and the first page is itself a
        // RecyclerView of keys.
        RecyclerView pager = (RecyclerView) keyboard.getViewPager2().getChildAt(0);
        RecyclerView page = (RecyclerView) pager.findViewHolderForAdapterPosition(0).itemView;
        // Position 0 inserts the first emoji; then the delete key at 22 empties the field, and
        // position 1 followed by the send key at 23 sends the second emoji.
        tapItem(page, 0);
        assertEquals("\uD83D\uDE00", keyboard.getEditText().getText().toString());
        // the two keys after the page's 22 emoji: delete, send
        tapItem(page, 22);
        assertEquals("", keyboard.getEditText().getText().toString());
        tapItem(page, 1);
        tapItem(page, 23);
        waitFor(() -> lastIs(chat, 1, "\uD83D\uDE01"));
        keyboard.getIvEmoji().performClick();
        assertEquals(View.GONE, keyboard.getEmojiView().getVisibility());
    }

    @Test
    public void aGiftFromTheMenuIsSentAndWithoutCoinsTheCoinDialogOpens() {
        String me = signIn().getUid();
        recharged("gift-test");
        ChatActivity chat = open(server.userId("Amira"));
        waitFor(() -> chat.gifts.size() == 3);
        chat.getBinding().emoticonsKeyboard.getIv_gift().performClick();
        GiftMenuDialog menu = dialog(chat, GiftMenuDialog.class);
        // The menu title shows the balance after the recharge, 100.
        waitFor(() -> menu.binding.titleView.getText().toString().equals("100"));
        assertEquals(1, menu.viewPagerAdapter.getData().size());
        // The submit button opens CoinsDialog with three packs.
        menu.binding.submitting.performClick();
        CoinsDialog store = dialog(chat, CoinsDialog.class);
        waitFor(() -> store.coinsAdapter.getData().size() == 3);

        RecyclerView page = (RecyclerView) ((RecyclerView) menu.binding.pager.getChildAt(0))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview);
        // The first gift costs 10: a type 3 row appears, the menu closes and 100 - 10 = 90 coins
        // remain.
        tapItem(page, 0);
        waitFor(() -> last(chat) != null && last(chat).getItemType() == 3);
        assertFalse(menu.isAdded());
        assertEquals(90, server.coins(me));

        // the crown costs 200
        chat.getBinding().emoticonsKeyboard.getIv_gift().performClick();
        GiftMenuDialog again = dialog(chat, GiftMenuDialog.class);
        tapItem((RecyclerView) ((RecyclerView) again.binding.pager.getChildAt(0))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview), 2);
        // With 90 coins the third gift, at 200, can't be paid, so ChatCoinDialog opens.
        dialog(chat, ChatCoinDialog.class);
    }

    @Test
    public void aVideoCallFromTheChatOpensTheCallScreenOnlyWithCoins() {
        signIn();
        ChatActivity chat = open(server.userId("Amira"));
        View phone = chat.getBinding().emoticonsKeyboard.getIv_phone();
        phone.performClick();
        // Without coins the phone button opens ChatCoinDialog instead of a call.
        dialog(chat, ChatCoinDialog.class);

        recharged("call-test");
        // Two seconds of main-looper time pass after the recharge before the second tap starts
        // MakeCallActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        phone.performClick();
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(chat).getNextStartedActivity()) != null);
        assertEquals(MakeCallActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void leavingMarksTheChatReadAndTheAvatarOpensThePeersPageExceptTheOfficialOne() {
        String me = signIn().getUid();
        String amira = server.userId("Amira");
        server.sendMessage(amira, me, "Hello");
        ChatActivity chat = open(amira);
        // The toolbar tap opens the peer's page with its user_id.
        chat.getBinding().chatToolBarBinding.lvTool.performClick();
        Intent page = shadowOf(chat).getNextStartedActivity();
        assertEquals(AnchorPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(amira, page.getStringExtra("user_id"));

        // Leaving by the back key finishes the screen, after which the message list shows the
        // conversation with no unread messages.
        chat.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        waitFor(chat::isFinishing);
        String list = RxHttp.postEncryptJson("/message/list").add("page", 1).asString().blockingFirst();
        assertEquals(0, new Gson().fromJson(list, ChatListMessagDetail.class).getData().getList().get(1).getUnread());

        // For this id the keyboard is hidden and the toolbar tap starts no activity.
        ChatActivity official = open("jojor000000");
        assertEquals(View.GONE, official.getBinding().emoticonsKeyboard.getVisibility());
        official.getBinding().chatToolBarBinding.lvTool.performClick();
        assertNull(shadowOf(official).getNextStartedActivity());
    }
}
