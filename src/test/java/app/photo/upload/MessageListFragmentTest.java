/*
 * Drives the main screen's message list against the test's AppServer. Each test signs in, seeds
 * messages through the server and opens the list with messagesTab, then checks rows, the badge
 * total and the screens a tap starts. messagesTab builds MainActivity and waits until the adapter
 * holds the expected rows, so row, rowView and tap all read a filled list. The total array is
 * written by a sticky observer of "message_total", so assertions read the latest badge count
 * posted on the event bus. swipeLeft drags a row and checks that its content scrolled aside.
 */
package app.photo.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.call.RtmManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obnotro.jojorlite.AppTestBase;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.MessagList;
import com.obnotro.jojorlite.entity.UserInfo;
import com.obnotro.jojorlite.views.activity.ChatActivity;
import com.obnotro.jojorlite.views.activity.MainActivity;
import com.obnotro.jojorlite.views.activity.OfficialActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import rxhttp.wrapper.param.RxHttp;

/** The Messages tab of the main screen, against the server stand-in. */
public class MessageListFragmentTest extends AppTestBase {
    /**
     * Set by messagesTab; tap reads started activities from it, so tap only works after
     * messagesTab has run.
     */
    private MainActivity main;
    /**
     * One-element array so the lambda in messagesTab can write to it; -1 remains until a total is
     * posted.
     */
    private final int[] total = {-1};

    private MessageListFragment messagesTab(int rows) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().navigationBar.selectTab(2);
        // Being sticky, the observer also gets a total posted before it was registered, such as
        // one from a load that finished during setup.
        LiveEventBus.get("message_total", Integer.class).observeStickyForever(t -> total[0] = t);
        MessageListFragment tab = (MessageListFragment) main.getSupportFragmentManager().findFragmentByTag("MessageListFragment");
        // rows counts the official row too: one sender's message gives 2, the official row plus
        // that conversation.
        waitFor(() -> tab.messagesAdapter.getData().size() == rows);
        // Runs main-looper work due in the next 100 ms, such as layout, before callers look up
        // view holders.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return tab;
    }

    private static MessagList row(MessageListFragment tab, int position) {
        return tab.messagesAdapter.getData().get(position);
    }

    private View rowView(MessageListFragment tab, int position) {
        RecyclerView list = tab.getBinding().refreshLayout.recyclerView;
        // Only laid-out rows have a view holder; for a position off screen this throws a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row and returns the screen it starts. */
    private Intent tap(MessageListFragment tab, int position) {
        rowView(tab, position).performClick();
        // Returns null when the tap started no activity, which makes the callers' getComponent
        // fail.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void listsConversationsAndAClosedChatClearsItsUnreadCount() {
        String me = signIn().getUid();
        String amira = server.userId("Amira");
        server.sendMessage(amira, me, "Hello");
        MessageListFragment tab = messagesTab(2);
        // The official row comes first at position 0, and the sender's conversation follows at 1.
        assertEquals("jojor000000", row(tab, 0).getAid());
        assertEquals("Amira", row(tab, 1).getName());
        assertEquals("Hello", row(tab, 1).getMsg());
        assertEquals(1, row(tab, 1).getUnread());
        // the official welcome and Amira's message
        assertEquals(2, total[0]);

        Intent open = tap(tab, 1);
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(amira, open.getStringExtra("user_id"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        // Waits until the chat has loaded before leaving it, so the back key acts on an opened
        // conversation.
        waitFor(() -> chat.messageInfo != null);
        chat.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        waitFor(chat::isFinishing);
        // Closing the chat clears Amira's unread count, and the badge drops from 2 to 1 because
        // the welcome stays unread.
        waitFor(() -> row(tab, 1).getUnread() == 0);
        assertEquals(1, total[0]);
    }

    @Test
    public void aRowSwipedToDeleteIsDeleted() {
        server.sendMessage(server.userId("Amira"), signIn().getUid(), "Hello");
        MessageListFragment tab = messagesTab(2);
        View item = rowView(tab, 1);
        swipeLeft(item);
        // The delete button is only reachable once the swipe has slid the row's menu in.
        item.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> tab.messagesAdapter.getData().size() == 1);
        assertEquals(1, total[0]);

        // the server forgets it too
        tab.onRefresh(tab.getRefreshLayout());
        // Moves the clock 500 ms so the reload can run; settled then waits until the layout is
        // back to RefreshState.None.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settled(tab.getRefreshLayout());
        // Still one row after a reload from the server shows the deletion was sent, not only
        // removed from the adapter.
        assertEquals(1, tab.messagesAdapter.getData().size());
    }

    @Test
    public void theOfficialRowsViewReusedFurtherDownCanBeSwiped() {
        String[] others = new String[12];
        for (int i = 0; i < others.length; i++) {
            // Each visitor login uses its own p4 value, so the loop yields twelve uids that are
            // used as senders.
            others[i] = RxHttp.postEncryptJson("/user/login_register").add("login_type", 7).add("p4", "other-" + i)
                    .asResponse(UserInfo.class).blockingFirst().getUid();
        }
        String me = signIn().getUid();
        for (String other : others) {
            server.sendMessage(other, me, "Hi");
        }
        // 13 is the official row plus the twelve conversations.
        MessageListFragment tab = messagesTab(13);
        RecyclerView list = tab.getBinding().refreshLayout.recyclerView;
        View official = rowView(tab, 0);
        // Scrolls 100 px at a time, at most ten times, until the view first bound to row 0 is
        // recycled for a later row; a detached view reports -1, which keeps the loop going.
        for (int i = 0; i < 10 && list.getChildAdapterPosition(official) <= 0; i++) {
            list.scrollBy(0, 100);
        }
        // the row the official one's view shows now
        assertTrue(list.getChildAdapterPosition(official) > 0);
        // swipeLeft asserts the menu slid in, so this checks that a view recycled from the
        // official row still takes a swipe.
        swipeLeft(official);
    }

    @Test
    public void pushedAndSentMessagesUpdateTheList() {
        String me = signIn().getUid();
        MessageListFragment tab = messagesTab(1);
        // Main logs in to RTM a second after it starts; pushes come through it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Pushes only arrive once the RtmManager singleton reports joined, so the message is sent
        // after this.
        waitFor(() -> RtmManager.getInstance(main).joined);
        server.sendMessage(server.userId("Lucia"), me, "Hey");
        // The pushed message adds Lucia's row without any refresh of the list.
        waitFor(() -> tab.messagesAdapter.getData().size() == 2);
        assertEquals("Lucia", row(tab, 1).getName());
        assertEquals(1, row(tab, 1).getUnread());
        assertEquals(2, total[0]);

        String omar = server.userId("Omar");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(main, ChatActivity.class).putExtra("user_id", omar)).setup().get();
        chat.getBinding().emoticonsKeyboard.getEditText().setText("Yo");
        // Sending from a chat with Omar, who has not written before, must add his conversation to
        // the list.
        chat.getBinding().emoticonsKeyboard.getEditText().onEditorAction(4);
        waitFor(() -> tab.messagesAdapter.getData().size() == 3);
        // Omar's conversation takes position 1 under the official row, above Lucia's.
        assertEquals(omar, row(tab, 1).getAid());
        assertEquals("Yo", row(tab, 1).getMsg());
        // A message the user sent leaves the conversation with no unread count.
        assertEquals(0, row(tab, 1).getUnread());
    }

    @Test
    public void theOfficialRowOpensTheOfficialPageWhosePullToRefreshEnds() {
        signIn();
        MessageListFragment tab = messagesTab(1);
        assertEquals(1, total[0]);
        MessagList welcome = row(tab, 0);
        Intent open = tap(tab, 0);
        assertEquals(OfficialActivity.class.getName(), open.getComponent().getClassName());
        // opening it reads it: the badge clears
        waitFor(() -> total[0] == 0);
        OfficialActivity official = Robolectric.buildActivity(OfficialActivity.class, open).setup().get();
        SmartRefreshLayout refresh = official.getBinding().refreshLayout.refreshLayout;
        // autoRefresh(0) starts the official page's refresh at once, and the 2 s idle lets its
        // load finish.
        refresh.autoRefresh(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, official.page);
        settled(refresh);
        // and the server has it read: the reloaded list keeps the badge clear
        tab.onRefresh(tab.getRefreshLayout());
        // A reload creates new MessagList objects, so comparing identity with welcome tells that
        // the reload has finished.
        waitFor(() -> row(tab, 0) != welcome);
        // The total stays 0 after the reload, so the server itself holds the welcome as read.
        assertEquals(0, total[0]);
    }

    /** Drags a row 200 px to the left and checks that its menu slid in. */
    private static void swipeLeft(View row) {
        // Uptime is the clock MotionEvent times use; each event below shares t as its down time.
        long t = SystemClock.uptimeMillis();
        // Starts 10 px inside the right edge, so the 200 px drag to the left stays within the row.
        int x = row.getWidth() - 10;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 200, 22, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - 200, 22, 0));
        // A positive scrollX means the row's content has moved left, leaving room for its menu.
        assertTrue(row.getScrollX() > 0);
    }
}
