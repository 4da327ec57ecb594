/*
 * Runs MainActivity signed in as a visitor and checks its behaviour. It covers the tabs and unread
 * badge, the first-start permission dialogs, the 30-second heartbeat and its sooner retry after an
 * error, and the RTM login and its retry. It also covers the one-time gift download, calls and
 * messages arriving over RTM, the re-login prompt, the recharge tip and the verification of
 * pending purchases. Each test signs in through LoginActivity with a fixed ANDROID_ID and first
 * starts Main with the intent that login produced. Time moves on through advance, which idles the
 * main looper and then gives replies from other threads several short chances to arrive.
 */
package com.obnotro.jojorlite.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obnotro.jojorlite.App;
import com.obnotro.jojorlite.AppTestBase;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.MessagDetail;
import com.obnotro.jojorlite.entity.PurchaseData;
import com.obnotro.jojorlite.entity.UserInfo;
import com.obnotro.jojorlite.views.activity.bill.RechargeActivity;
import com.obnotro.jojorlite.views.dialog.AllPermissionDialog;
import com.obnotro.jojorlite.views.dialog.PermissionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.call.CallRingPlayer;
import app.call.RtmManager;
import app.store.AppPreferences;
import io.agora.rtm.RtmMessage;
import rxhttp.wrapper.param.RxHttp;

public class MainActivityTest extends AppTestBase {
    /**
     * signInElsewhere logs in with this same id, so it reaches the test's visitor account.
     */
    private static final String ANDROID_ID = "a1b2c3d4e5f60718";
    /**
     * The Main under test; dialog and dialogButton search its fragment manager.
     */
    private MainActivity main;

    /** Signs in as a visitor through the login screen and returns the intent it opens Main with. */
    private Intent visitorLogin() {
        Settings.Secure.putString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // Taps skip on a fresh login screen; the visitor login this starts ends with Main being
        // started.
        Robolectric.buildActivity(LoginActivity.class).setup().get().getBinding().tvSkip.performClick();
        return next();
    }

    private MainActivity start(Intent intent) {
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return main;
    }

    /** Starts Main signed in and lets it log in to RTM (1 s after start). */
    private MainActivity startSignedIn() {
        start(visitorLogin());
        // Without moving the clock past the scheduled RTM login, the joined flag below would never
        // turn true.
        advance(1000);
        waitFor(() -> RtmManager.getInstance(main).joined);
        return main;
    }

    private static Intent next() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Moves the app's clock on and lets the requests this starts come back. */
    private static void advance(long ms) {
        // The looper clock moves first so that due timers fire. Ten rounds of a wait plus a 50 ms
        // sleep, about half a second in all, then let replies from other threads be posted and
        // run.
        idle(ms);
        for (int i = 0; i < 10; i++) {
            waitFor(() -> true);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Login opens half a second after the logout reply, whenever that comes. */
    private static Intent loginAfterLogout() {
        Intent[] login = new Intent[1];
        waitFor(() -> {
            // Each poll pushes the clock 600 ms, more than the half-second delay, so the login
            // start becomes due whenever the logout reply lands.
            idle(600);
            return (login[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null;
        });
        return login[0];
    }

    /**
     * A depth-first search for the first shown TextView whose text equals the given string; hidden
     * matches are skipped, and null is returned when nothing matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first fragment of the given dialog type in Main's fragment manager, or null.
     */
    private <T extends DialogFragment> T dialog(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * The toast count seen so far; assertNewToast moves it on, so each call needs one more toast
     * than the last.
     */
    private int toasts;

    private void assertNewToast() {
        waitFor(() -> toast() != null && org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
        toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
    }

    /** Signs the same account in on another device: the app's stored token is then stale. */
    private static void signInElsewhere() {
        // Blocks until the server replies, so the second session exists before the test moves the
        // clock on.
        RxHttp.postEncryptJson("/user/login_register").add("login_type", 7).add("p4", ANDROID_ID)
                .asResponse(UserInfo.class).blockingFirst();
    }

    @Test
    public void tabsSwitchFragmentsAndBadgeFollowsUnreadCount() throws Exception {
        start(visitorLogin());
        // All four tab labels must be visible in the navigation bar.
        for (int label : new int[]{R.string.best, R.string.leadboard, R.string.menu_msg, R.string.menu_me}) {
            assertNotNull(withText(main.getBinding().navigationBar, main.getString(label)));
        }
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments placed in the container count as tabs; dialogs are left out.
            if (f.getId() == R.id.container) {
                tabs.add(f);
            }
        }
        assertEquals(4, tabs.size());
        main.getBinding().navigationBar.selectTab(3);
        advance(500);
        for (Fragment f : tabs) {
            // After index 3 is selected, only the fourth tab is shown; the other tab fragments are
            // hidden, not removed.
            assertEquals(f == tabs.get(3), !f.isHidden());
        }
        // The badge is a Kotlin lazy property, so it is reached through its delegate field, and
        // its fill colour through a private field of the badge.
        java.lang.reflect.Field delegate = MainActivity.class.getDeclaredField("badgeItem$delegate");
        delegate.setAccessible(true);
        Object badge = ((Lazy<?>) delegate.get(main)).getValue();
        java.lang.reflect.Field color = badge.getClass().getDeclaredField("mShapeColor");
        color.setAccessible(true);
        // A positive unread total turns the badge red, and zero turns it green.
        LiveEventBus.get("message_total").post(2);
        advance(100);
        assertEquals(main.getColor(R.color.red), color.getInt(badge));
        LiveEventBus.get("message_total").post(0);
        advance(100);
        assertEquals(main.getColor(R.color.green), color.getInt(badge));
    }

    @Test
    public void firstStartAsksForThePermissionsOnce() {
        // The camera is already granted before Main starts.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        start(visitorLogin());
        advance(100);
        AllPermissionDialog dialog = dialog(AllPermissionDialog.class);
        // The first-start dialog lists five permissions.
        assertEquals(5, dialog.menuAdapter.getData().size());
        TextView button = dialog.requireView().findViewById(R.id.dialog_single_ok);
        button.performClick();
        // The button still reads OK after the first tap, which asks for the permissions.
        assertEquals(main.getString(R.string.ok), button.getText().toString());
        // the user grants the camera and refuses the microphone for good; the others stay asked
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        int[] answers = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            // -1 and 0 are PERMISSION_DENIED and PERMISSION_GRANTED, so every asked permission is
            // granted except RECORD_AUDIO.
            answers[i] = asked[i].equals(Manifest.permission.RECORD_AUDIO) ? -1 : 0;
        }
        shadowOf(App.getInstance()).grantPermissions(asked);
        // The shadow's grant state is set to match the answers passed below.
        shadowOf(App.getInstance()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked, answers);
        advance(100);
        // After the answers, rows 0 and 3 take types 1 and 2, and a PermissionDialog titled for
        // the microphone opens.
        assertEquals(1, dialog.menuAdapter.getData().get(0).getType());
        assertEquals(2, dialog.menuAdapter.getData().get(3).getType());
        assertEquals(main.getString(R.string.microphone), dialog(PermissionDialog.class).title);
        // The second tap closes the list dialog.
        button.performClick();
        advance(100);
        assertFalse(dialog.isAdded());
        // A second start of Main in the same test shows no permission dialog, so the prompt is
        // made only once.
        start(new Intent(App.getContext(), MainActivity.class));
        advance(100);
        assertNull(dialog(AllPermissionDialog.class));
    }

    @Test
    public void heartbeatEvery30sEndsTheSessionWhenSignedInElsewhere() {
        startSignedIn();
        advance(1000);
        signInElsewhere();
        // Twenty-nine seconds after the other sign-in, the next heartbeat has not run yet, so the
        // token is kept; one more second reaches it.
        advance(29000);
        assertFalse(AppPreferences.instance.getToken().isEmpty());
        advance(1000);
        Intent login = loginAfterLogout();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen follows the logout, with a cleared task and an emptied token.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(AppPreferences.instance.getToken().isEmpty());
    }

    @Test
    public void heartbeatComesSoonerAfterAnError() {
        startSignedIn();
        toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        // A bad token makes the next heartbeat fail with a toast.
        AppPreferences.instance.setToken("stale");
        advance(1000);
        assertNewToast();
        // Nine seconds bring no new toast and the tenth brings one, so after an error the next
        // beat comes after 10 s rather than 30.
        advance(9000);
        assertEquals(toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
        advance(1000);
        assertNewToast();
    }

    @Test
    public void rtmLoginIsRetriedAfterAFailure() {
        Intent intent = visitorLogin();
        String token = AppPreferences.instance.getToken();
        // A bad token at start makes the first RTM login fail; restoring it afterwards lets the
        // retry succeed.
        AppPreferences.instance.setToken("stale");
        start(intent);
        advance(1000);
        AppPreferences.instance.setToken(token);
        // No retry has joined within 9 s of the failure, but one does by 10 s.
        advance(9000);
        assertFalse(RtmManager.getInstance(main).joined);
        advance(1000);
        waitFor(() -> RtmManager.getInstance(main).joined);
    }

    @Test
    public void giftsAreDownloadedOnce() {
        start(visitorLogin());
        File gifts = new File(PathUtils.getInternalAppFilesPath(), "gift");
        // Three entries in the stored gift list mark the download as done.
        waitFor(() -> AppPreferences.instance.getGiftMd5() != null
                && AppPreferences.instance.getGiftMd5().getList().size() == 3);
        for (String gid : new String[]{"1", "2", "3"}) {
            assertTrue(new File(gifts, gid + "/gift.png").isFile());
            // Each gift folder is deleted, so any second download would show up as new files.
            com.blankj.utilcode.util.FileUtils.delete(new File(gifts, gid));
        }
        assertEquals(0, gifts.list().length);
        // One stored gift value is cleared; the restart sets it again, yet the folder stays empty,
        // so nothing is fetched a second time.
        AppPreferences.instance.giftDataStore.setValue(AppPreferences.propertyRefs[3], null);
        start(new Intent(App.getContext(), MainActivity.class));
        waitFor(() -> AppPreferences.instance.giftDataStore.getValue(AppPreferences.propertyRefs[3]) != null);
        advance(1000);
        assertEquals(0, gifts.list().length);
    }

    @Test
    public void incomingCallRingsAndOpensTheCallScreenUntilCancelled() {
        // Every media source reports a 1000 ms duration, so the ring can be prepared and played
        // under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        startSignedIn();
        String anchor = server.userId("Amira");
        // The call is placed on the server, and Main reacts by opening CallActivity with the
        // call's phone id and starting the ring.
        String phoneId = server.applyCall(anchor, AppPreferences.instance.getUid());
        Intent call = next();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(phoneId, ((com.obnotro.jojorlite.entity.MarkeCall) call.getSerializableExtra("marke_call")).getPhone_id());
        assertTrue(CallRingPlayer.instance.playing);
        server.closeCall(anchor, phoneId);
        // Closing the call on the server stops the ring.
        waitFor(() -> !CallRingPlayer.instance.playing);
    }

    @Test
    public void aCallAfterMainIsRecreatedRingsOnTheNewScreen() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, visitorLogin()).setup();
        main = first.get();
        advance(1000);
        waitFor(() -> RtmManager.getInstance(main).joined);
        String anchor = server.userId("Amira");
        String phoneId = server.applyCall(anchor, AppPreferences.instance.getUid());
        next();
        server.closeCall(anchor, phoneId);
        waitFor(() -> !CallRingPlayer.instance.playing);
        // The first Main is destroyed before a new one starts, so the next ring must be tied to
        // the new instance, which assertSame checks.
        first.pause().stop().destroy();
        start(new Intent(App.getContext(), MainActivity.class));
        advance(1000);
        waitFor(() -> RtmManager.getInstance(main).joined);
        server.applyCall(anchor, AppPreferences.instance.getUid());
        assertEquals(CallActivity.class.getName(), next().getComponent().getClassName());
        assertSame(main, CallRingPlayer.instance.activity);
    }

    @Test
    public void newMessagePushIsPostedToTheChats() {
        List<MessagDetail> posted = new ArrayList<>();
        // observeForever needs no lifecycle owner, so posts are recorded from before Main exists.
        LiveEventBus.get("message_content", MessagDetail.class).observeForever(posted::add);
        startSignedIn();
        // a peer text that is not an encoded record is dropped, and later pushes still come
        RtmManager.getInstance(main).onMessageReceived(new RtmMessage("not a record"), "7");
        server.sendMessage(server.userId("Lucia"), AppPreferences.instance.getUid(), "hello");
        waitFor(() -> !posted.isEmpty());
    }

    @Test
    public void becomingAnAnchorAsksToLogInAgain() {
        startSignedIn();
        // Making the user an anchor on the server leads Main to show a dialog with a log-in-again
        // button.
        server.makeAnchor(AppPreferences.instance.getUid());
        View[] button = new View[1];
        // Polls until a dialog shows a visible button with that text and keeps it in button[0].
        waitFor(() -> dialogButton(main.getString(R.string.log_in_again), button));
        button[0].performClick();
        assertEquals(LoginActivity.class.getName(), loginAfterLogout().getComponent().getClassName());
        assertTrue(AppPreferences.instance.getToken().isEmpty());
    }

    private boolean dialogButton(String text, View[] out) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only dialog fragments that have a view are searched, and out[0] holds the last
            // search's result, which is null when nothing matched.
            if (f instanceof DialogFragment && f.getView() != null && (out[0] = withText(f.getView(), text)) != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rechargeTipOpensRecharge() {
        start(visitorLogin());
        // Posting video_recharge makes Main show the recharge tip; two seconds pass before its
        // button is looked for.
        LiveEventBus.get("video_recharge").post(1);
        advance(2000);
        View[] button = new View[1];
        assertTrue(dialogButton(main.getString(R.string.recharge), button));
        button[0].performClick();
        Intent intent;
        // Other screens may start first, so intents are taken until RechargeActivity appears.
        do {
            intent = next();
        } while (!intent.getComponent().getClassName().equals(RechargeActivity.class.getName()));
    }

    @Test
    public void pendingPurchasesAreVerifiedAndForgotten() throws Exception {
        start(visitorLogin());
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"coins_100\",\"purchaseTime\":1,"
                + "\"purchaseState\":0,\"purchaseToken\":\"tok-1\",\"acknowledged\":false}", "sig");
        // Each round stores the purchase and pushes it to the billing stream, and the stored list
        // must then empty.
        for (int round = 0; round < 2; round++) {
            // the second round is the same purchase again: the server answers 81
            AppPreferences.instance.setPurchases(new PurchaseData(Collections.singletonList(purchase)));
            App.getInstance().getBillingClientLifecycle().purchases.setValue(Collections.singletonList(purchase));
            waitFor(() -> AppPreferences.instance.getPurchases().getList().isEmpty());
        }
    }
}
