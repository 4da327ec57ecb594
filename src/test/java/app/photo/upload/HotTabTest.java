/*
 * Runs the main screen under Robolectric and checks the Hot tab's region, phone-list and followed
 * pages and the leaderboard against the accounts the server holds. hotTab builds MainActivity and
 * keeps it in main, and opened() reads started activities from main, so hotTab must run before any
 * call to opened. Lists are reached through waitForRows and row, which wait until the adapter
 * holds a given count or a row has been laid out. Some tests set the stored token to "stale" to
 * make the session be refused, then put the real token back before retrying.
 */
package app.photo.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.obnotro.jojorlite.AppTestBase;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.UserInfo;
import com.obnotro.jojorlite.views.activity.AnchorPageActivity;
import com.obnotro.jojorlite.views.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.store.AppPreferences;
import rxhttp.wrapper.param.RxHttp;

/** The Hot and Leaderboard tabs of the main screen, against the server stand-in. */
public class HotTabTest extends AppTestBase {
    private MainActivity main;

    private MainTabFragment hotTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        // The fragment is looked up by tag after a short idle so that work posted during setup can
        // run first; the lookup gives null if no fragment has that tag.
        return (MainTabFragment) main.getSupportFragmentManager().findFragmentByTag("MainTabFragment");
    }

    /** Taps a tab of a strip as the user does. */
    private static void tapTab(CommonTabLayout tabs, int position) {
        View view = tabs.getTitleView(position);
        // The title view may have no click listener of its own, so the loop climbs to the first
        // ancestor that has one and clicks it there.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(500);
    }

    /** Taps a row (or header slot) and returns the uid of the user page it opens. */
    private String opened(View view) {
        view.performClick();
        // getNextStartedActivity returns the oldest intent that has not been read yet, so earlier
        // starts must already be consumed; if the tap started nothing it returns null, and the
        // next line throws.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AnchorPageActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("user_id");
    }

    private static View row(RecyclerView list, int position) {
        // A view holder exists only after its row is bound, so this waits until the list has laid
        // out that position before reading itemView.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void waitForRows(BaseQuickAdapter<?, ?> adapter, int rows) {
        waitFor(() -> adapter.getData().size() == rows);
        // The extra idle lets the rows bind once the adapter's data reaches the count.
        idle(100);
    }

    private static void pullToRefresh(SmartRefreshLayout refresh) {
        settled(refresh);
        // autoRefresh(0) starts a refresh with no delay and returns false if it cannot start; the
        // 2000 ms idle then gives the request and the finishing animation time to run.
        assertTrue(refresh.autoRefresh(0));
        idle(2000);
    }

    /** Drags the list up past its end, as the user does to load the next page. */
    private static void dragToLoadMore(SmartRefreshLayout refresh) {
        settled(refresh);
        // The same pattern as pullToRefresh, but it starts the load-more footer instead.
        assertTrue(refresh.autoLoadMore(0));
        idle(2000);
    }

    @Test
    public void aGender1UserGetsTheRegionTabsInStepWithTheirPages() {
        // a visitor's gender is 1
        signIn();
        MainTabFragment hot = hotTab();
        RegionRankFragment regions = (RegionRankFragment) hot.currentFragment;
        CommonTabLayout tabs = regions.getBinding().tabLayout;
        // There are five region tabs: index 0 is the all-regions page read below, and index 4 is
        // Europe.
        assertEquals(5, tabs.getTabCount());
        assertEquals(main.getString(R.string.europe), tabs.getTitleView(4).getText().toString());
        FansFragment2 all = (FansFragment2) regions.fragments.get(0);
        // a gender-1 user is shown the four gender-2 users
        waitForRows(all.fansAdapter, 4);

        // A tap on tab 2 must move the pager to page 2 and make that tab's title larger than tab
        // 0's.
        tapTab(tabs, 2);
        assertEquals(2, regions.getBinding().viewPager.getCurrentItem());
        assertTrue(tabs.getTitleView(2).getTextSize() > tabs.getTitleView(0).getTextSize());
        // This checks the reverse direction: moving the pager without animation must select tab 3
        // in the strip.
        regions.getBinding().viewPager.setCurrentItem(3, false);
        idle(100);
        assertEquals(3, tabs.getCurrentTab());
        FansFragment2 asia = (FansFragment2) regions.fragments.get(3);
        // only the users from Asia, online first
        waitForRows(asia.fansAdapter, 2);
        // The order is checked at both ends: Mei's uid must be at index 1 of the data, and a tap
        // on the row at index 0 must open Priya's page.
        assertEquals(server.userId("Mei"), asia.fansAdapter.getData().get(1).getUid());
        assertEquals(server.userId("Priya"), opened(row(asia.getBinding().refreshLayout.recyclerView, 0)));
    }

    @Test
    public void anotherUserGetsThePagedPhoneListWithPullToRefreshAndRetry() {
        // 20 more gender-1 users: 22 to list for a gender-2 user, two pages
        for (int i = 0; i < 20; i++) {
            // Each pass registers a new account with its own p4 value, which makes 20 different
            // users; blockingFirst waits for each response before the next pass.
            RxHttp.postEncryptJson("/user/login_register").add("login_type", 7).add("p4", "other-" + i).asString().blockingFirst();
        }
        UserInfo me = signIn();
        // With the account made an anchor on the server and gender 2 stored locally, the Hot tab's
        // current page is the phone list and not the region tabs.
        server.makeAnchor(me.getUid());
        me.setGender(2);
        AppPreferences.instance.setUserInfo(me);
        MainTabFragment hot = hotTab();
        PhoneListFragment phones = (PhoneListFragment) hot.currentFragment;
        // The first page holds 20 of the 22 users; the load-more brings in the other 2.
        waitForRows(phones.adapter, 20);
        SmartRefreshLayout refresh = phones.getBinding().refreshLayout.refreshLayout;
        dragToLoadMore(refresh);
        waitForRows(phones.adapter, 22);
        // the last page turns load-more off; a pull to refresh, once the load-more has ended, turns it on
        settled(refresh);
        // With all 22 users loaded, autoLoadMore must refuse to start.
        assertTrue(!refresh.autoLoadMore(0));
        pullToRefresh(refresh);
        // The refresh goes back to the first page of 20, and load-more then works again and brings
        // the count back to 22.
        waitForRows(phones.adapter, 20);
        dragToLoadMore(refresh);
        waitForRows(phones.adapter, 22);
        RecyclerView list = phones.getBinding().refreshLayout.recyclerView;
        // The top row must open the page of the first user in the adapter's data.
        assertEquals(phones.adapter.getData().get(0).getUid(), opened(row(list, 0)));

        // the server refuses the session: its message, then the retry button reloads
        String token = AppPreferences.instance.getToken();
        // The server does not accept this token, so the next request fails with a "Please log in"
        // message.
        AppPreferences.instance.setToken("stale");
        pullToRefresh(refresh);
        waitFor(() -> phones.emptyButton.getVisibility() == View.VISIBLE);
        // The message appears as a toast, while the empty view shows the generic network-error
        // text along with its retry button.
        assertEquals("Please log in", toast());
        assertEquals(main.getString(R.string.toast_network_error), phones.emptyText.getText().toString());
        // The token is put back before the retry so that it succeeds; the button hides at once,
        // and the empty text returns to no_records before the 20 rows come back.
        AppPreferences.instance.setToken(token);
        phones.emptyButton.performClick();
        assertEquals(View.GONE, phones.emptyButton.getVisibility());
        waitFor(() -> phones.emptyText.getText().toString().equals(main.getString(R.string.no_records)));
        waitForRows(phones.adapter, 20);
    }

    @Test
    public void rowsReusedWhileScrollingShowOnlyTheirOwnDescription() {
        // 20 gender-1 users, the first 10 with a description
        for (int i = 0; i < 20; i++) {
            // asResponse gives the new account's token, which is stored so that the description
            // update is made as that user; only passes 0 to 9 set a description, for example
            // "About 3" on pass 3.
            UserInfo other = RxHttp.postEncryptJson("/user/login_register").add("login_type", 7).add("p4", "other-" + i)
                    .asResponse(UserInfo.class).blockingFirst();
            if (i < 10) {
                AppPreferences.instance.setToken(other.getToken());
                call("/user/my/update_my_info", "desc", "About " + i);
            }
        }
        UserInfo me = signIn();
        server.makeAnchor(me.getUid());
        me.setGender(2);
        AppPreferences.instance.setUserInfo(me);
        PhoneListFragment phones = (PhoneListFragment) hotTab().currentFragment;
        waitForRows(phones.adapter, 20);
        RecyclerView list = phones.getBinding().refreshLayout.recyclerView;
        for (int i = 0; i < 40; i++) {
            // Forty scrolls of 100 px push rows off the screen, so their holders are recycled and
            // bound again to other positions.
            list.scrollBy(0, 100);
        }
        // Every row still attached is checked against its own data item, so a row with an empty
        // description must not show text left over from the row it reused.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int position = list.getChildAdapterPosition(row);
            // past the rows: the load-more footer
            if (position < 20) {
                assertEquals(phones.adapter.getData().get(position).getDesc(),
                        ((TextView) row.findViewById(R.id.tvDesc)).getText().toString());
            }
        }
    }

    @Test
    public void theFollowedPageFiltersOnlineUsersAndRetriesAfterAnError() {
        signIn();
        MainTabFragment hot = hotTab();
        // Tab 1 of the Hot strip is the followed page, and its title must be larger than tab 0's
        // once it is selected.
        tapTab(hot.getBinding().tabLayout, 1);
        assertTrue(hot.getBinding().tabLayout.getTitleView(1).getTextSize() > hot.getBinding().tabLayout.getTitleView(0).getTextSize());
        FansFragment followed = (FansFragment) hot.currentFragment;
        // nobody followed yet: the empty view
        waitFor(() -> followed.emptyText != null);
        assertTrue(followed.emptyText.isShown());
        assertEquals(main.getString(R.string.no_records), followed.emptyText.getText().toString());

        String token = AppPreferences.instance.getToken();
        AppPreferences.instance.setToken("stale");
        // Turning the online switch on starts a reload, which fails because of the stale token.
        followed.getBinding().toggle.setChecked(true);
        waitFor(() -> followed.emptyButton.getVisibility() == View.VISIBLE);
        assertEquals("Please log in", toast());
        assertEquals(main.getString(R.string.toast_network_error), followed.emptyText.getText().toString());
        AppPreferences.instance.setToken(token);
        String amira = server.userId("Amira");
        // Two users are followed so the switch has something to drop: with it on one row remains,
        // and with it off both rows show.
        call("/user/follow/user", "aid", amira);
        call("/user/follow/user", "aid", server.userId("Mei"));
        // the switch is on: only Amira is online
        followed.emptyButton.performClick();
        waitForRows(followed.adapter, 1);
        assertEquals(amira, opened(row(followed.getBinding().refreshLayout.recyclerView, 0)));
        followed.getBinding().toggle.setChecked(false);
        // Turning the switch off reloads without the filter, so both followed users appear.
        waitForRows(followed.adapter, 2);
    }

    @Test
    public void leaderboardRanksReceiversAndGiversWithTheTopThreeInTheHeader() {
        signIn();
        // A verified purchase gives the account the coins that the gifts below spend.
        call("/pay/google/verify", "productId", "coins_1200", "purchaseToken", "rank-1");
        String[] to = {"Amira", "Amira", "Lucia", "Mei", "Priya"};
        int[] gid = {3, 3, 3, 2, 1};
        // Each pass sends to[i] the gift gid[i]: Amira gets two gid-3 gifts, Lucia one gid-3 gift,
        // Mei one gid-2 gift and Priya one gid-1 gift.
        for (int i = 0; i < to.length; i++) {
            call("/gift/send_gift", "aid", server.userId(to[i]), "gid", gid[i], "opt", 0);
        }
        hotTab();
        // Tab 1 of the bottom bar opens the leaderboard container, which is found by its tag after
        // the idle.
        main.getBinding().navigationBar.selectTab(1);
        idle(500);
        LeaderBoardContainerFragment board = (LeaderBoardContainerFragment) main.getSupportFragmentManager()
                .findFragmentByTag("LeaderBoardContainerFragment");
        assertEquals(main.getString(R.string.charming), board.getBinding().tabLayout.getTitleView(0).getText().toString());
        PeriodRankFragment charming = (PeriodRankFragment) board.currentFragment;
        assertEquals(2, charming.getBinding().tabLayout.getTabCount());
        LeaderBoardFragment received = (LeaderBoardFragment) charming.weeklyFragments.get(0);
        // The test waits for the binding and for Amira in first place, because the ranking loads
        // after the fragment is shown.
        waitFor(() -> received.getBinding() != null && "Amira".contentEquals(received.getBinding().leaderHead.firstHead.nameText.getText()));
        // Amira's two gid-3 gifts give her a score of 400 as a receiver, which puts her ahead of
        // Lucia and Mei in the header.
        assertEquals("400", received.getBinding().leaderHead.firstHead.scoreText.getText().toString());
        assertEquals("Lucia", received.getBinding().leaderHead.secondHead.nameText.getText().toString());
        assertEquals("Mei", received.getBinding().leaderHead.thirdHead.nameText.getText().toString());
        // The first-place avatar must be wider than the second-place one.
        assertTrue(received.getBinding().leaderHead.firstHead.avatar.getLayoutParams().width
                > received.getBinding().leaderHead.secondHead.avatar.getLayoutParams().width);
        RecyclerView rest = received.getBinding().recyclerView;
        // Only Priya, the fourth receiver, is left below the header of three, so the list holds a
        // single row.
        waitFor(() -> rest.getAdapter().getItemCount() == 1);
        assertEquals(server.userId("Priya"), opened(row(rest, 0)));

        // The second tab of the strip is the givers' board, and daily page 0 ranks the senders.
        tapTab(board.getBinding().tabLayout, 1);
        PeriodRankFragment givers = (PeriodRankFragment) board.currentFragment;
        LeaderBoardFragment sent = (LeaderBoardFragment) givers.dailyFragments.get(0);
        waitFor(() -> sent.getBinding() != null && sent.getBinding().leaderHead.firstHead.container.getVisibility() == View.VISIBLE);
        // This account sent all five gifts, so it tops the givers with their total of 660, and its
        // header slot opens the account's own page.
        assertEquals("660", sent.getBinding().leaderHead.firstHead.scoreText.getText().toString());
        assertEquals(AppPreferences.instance.getUid(), opened(sent.getBinding().leaderHead.firstHead.container));
        assertNotNull(givers.getBinding().viewPager.getAdapter());
    }

    @Test
    public void aRebuiltMainScreenShowsOnePageInTheHotAndLeaderboardTabs() {
        signIn();
        // setup() takes the activity through create, start and resume, so the tab switch and
        // recreate act on a live screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().getBinding().navigationBar.selectTab(1);
        idle(500);
        // recreate rebuilds the activity from saved state; afterwards each container must hold
        // exactly one child page, as counted below.
        controller.recreate();
        idle(500);
        FragmentManager manager = controller.get().getSupportFragmentManager();
        assertEquals(1, manager.findFragmentByTag("MainTabFragment").getChildFragmentManager().getFragments().size());
        Fragment board = manager.findFragmentByTag("LeaderBoardContainerFragment");
        assertEquals(1, board.getChildFragmentManager().getFragments().size());
        // the same fragment's view rebuilt, its page still held
        manager.beginTransaction().detach(board).commitNow();
        manager.beginTransaction().attach(board).commitNow();
        idle(500);
        assertEquals(1, board.getChildFragmentManager().getFragments().size());
        assertTrue(board.getChildFragmentManager().getFragments().get(0).isVisible());
    }
}
