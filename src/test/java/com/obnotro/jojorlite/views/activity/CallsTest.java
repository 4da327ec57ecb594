/*
 * Drives the video-call screens against the test server: outgoing and incoming calls, the running
 * call, its rating, the anchor's settlement, call history and the ratings list. Before each test
 * the computation scheduler is swapped for one TestScheduler, so call timers move only when tick
 * advances it; After puts it back. Helpers chain a click to the next started intent with next,
 * build that screen with open, and poll for dialogs with fragment. Tests that wait on a push, such
 * as an answer or an incoming call, first run startMain so the RTM login is up.
 */
package com.obnotro.jojorlite.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.jojorlite.App;
import com.obnotro.jojorlite.AppTestBase;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.MarkeCall;
import com.obnotro.jojorlite.entity.MarkeData;
import com.obnotro.jojorlite.entity.UserInfo;
import com.obnotro.jojorlite.views.activity.bill.RechargeActivity;
import com.obnotro.jojorlite.views.adapter.RatingsAdapter;
import com.obnotro.jojorlite.views.dialog.PermissionDialog;
import com.obnotro.jojorlite.views.dialog.RechargeTipsDialog;
import com.obnotro.jojorlite.views.widgets.EmoticonsKeyBoardView;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.call.RtmManager;
import app.dialog.coin.GiftMenuDialog;
import app.store.AppPreferences;
import rxhttp.wrapper.param.RxHttp;

/** Video calls: outgoing, incoming, the call itself, after the call, call history, my ratings. */
public class CallsTest extends AppTestBase {
    /** The call timers' clock (TickTimer ticks on the computation scheduler). */
    private final TestScheduler ticks = new TestScheduler();
    /**
     * Uid of the signed-in user, set before each test and used as callee, payer or rated user in
     * server calls.
     */
    private String me;
    private String amira;

    @Before
    public void signInAndTakeTheTickClock() {
        // Every request for the computation scheduler returns this same TestScheduler, so timers
        // there never run in real time; the After method must undo it or the swap leaks into later
        // tests.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> ticks);
        // Gives every MediaPlayer data source a 600000 ms duration and no preparation delay, so
        // players the call screens create can be prepared under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        me = signIn().getUid();
        amira = server.userId("Amira");
    }

    @After
    public void giveTheClockBack() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /**
     * Moves the virtual clock, then drains the main looper so whatever the timers post back to the
     * main thread is applied before assertions; tick(0) only runs what is already due.
     */
    private void tick(long seconds) {
        ticks.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds 100 coins, as a verified purchase does. */
    /** Starts the main screen and lets it log in to RTM, so that pushes reach the app. */
    private void startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        // Tests that rely on pushes must not go on until the RTM manager reports it has joined.
        waitFor(() -> RtmManager.getInstance(main).joined);
    }

    /** The next started activity of this class (others started meanwhile are skipped). */
    private static Intent next(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        // Each poll pops one started intent, so intents for other classes are consumed and lost;
        // matching is by the component's class name.
        waitFor(() -> (next[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent intent(Class<? extends Activity> type, String key, java.io.Serializable value) {
        return new Intent(App.getContext(), type).putExtra(key, value);
    }

    private static String phoneId(Activity activity) {
        return ((MarkeCall) activity.getIntent().getSerializableExtra("marke_call")).getPhone_id();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Generic arrays can't be created, so a one-slot Fragment array carries the result out of
        // the lambda.
        T[] found = (T[]) new Fragment[1];
        waitFor(() -> {
            idle(100);
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Requiring a view means the fragment is far enough along to find its buttons;
                // each round idles 100 ms and keeps the last match.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = type.cast(f);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The recharge tips dialog over this screen; its button opens Recharge. */
    private static void rechargeTipsOpenRecharge(FragmentActivity activity) {
        fragment(activity, RechargeTipsDialog.class).requireView().findViewById(R.id.btn_ok).performClick();
        next(RechargeActivity.class);
    }

    /** Taps the video-call button on Amira's page: /phone/apply opens the outgoing call. */
    private MakeCallActivity callAmira() {
        AnchorPageActivity page = open(AnchorPageActivity.class, intent(AnchorPageActivity.class, "user_id", amira));
        page.getBinding().bottomMenu.lvCall.performClick();
        // The outgoing screen is built from the very intent the page started, so its marke_call
        // extra is the one the server issued.
        return open(MakeCallActivity.class, next(MakeCallActivity.class));
    }

    @Test
    public void outgoingCallIsCancelledOrHangsUpAfter60Ticks() {
        recharged("t1");
        MakeCallActivity call = callAmira();
        assertEquals("Amira", call.getBinding().tvName.getText().toString());
        // Refusing before an answer ends the screen with the you_ended_call toast, and the
        // server's close then answers 34.
        call.getBinding().ivRefuse.performClick();
        waitFor(call::isFinishing);
        assertEquals(call.getString(R.string.you_ended_call), toast());
        assertEquals(34, server.closeCall(amira, phoneId(call)));
        MakeCallActivity unanswered = callAmira();
        // Sixty ticks leave the unanswered call ringing and the sixty-first ends it, so the
        // give-up fires only once more than 60 seconds have passed.
        tick(60);
        assertFalse(unanswered.isFinishing());
        tick(1);
        waitFor(unanswered::isFinishing);
        assertEquals(call.getString(R.string.unmanned_answer), toast());
        assertEquals(34, server.closeCall(amira, phoneId(unanswered)));
    }

    @Test
    public void outgoingCallOpensTheCallWhenAcceptedAndClosesWhenRejected() {
        recharged("t1");
        // The answer arrives as a push, so the RTM login must be up before calling.
        startMain();
        MakeCallActivity call = callAmira();
        server.answerCall(amira, phoneId(call), true);
        // Acceptance starts VideoChatActivity with the same phone id and finishes the outgoing
        // screen.
        assertEquals(phoneId(call), ((MarkeCall) next(VideoChatActivity.class).getSerializableExtra("marke_call")).getPhone_id());
        waitFor(call::isFinishing);
        assertEquals(0, server.closeCall(amira, phoneId(call)));
        MakeCallActivity rejected = callAmira();
        server.answerCall(amira, phoneId(rejected), false);
        waitFor(rejected::isFinishing);
        assertEquals(call.getString(R.string.the_rejected_call), toast());
    }

    /** Amira calls: push 10005 opens the incoming call. */
    private ActivityController<CallActivity> incoming() {
        // The server-side apply triggers the push that starts CallActivity; the controller is kept
        // so closed can drive its lifecycle.
        server.applyCall(amira, me);
        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class, next(CallActivity.class)).setup();
        assertEquals("Amira", controller.get().getBinding().nameText.getText().toString());
        return controller;
    }

    private static void closed(ActivityController<CallActivity> controller) {
        waitFor(controller.get()::isFinishing);
        // Finishing does not run Robolectric lifecycle callbacks by itself, so pause, stop and
        // destroy are driven here to run the screen's teardown.
        controller.pause().stop().destroy();
    }

    @Test
    public void incomingCallAcceptedOpensTheCallOnceTheCoinsAreThere() {
        startMain();
        ActivityController<CallActivity> controller = incoming();
        CallActivity call = controller.get();
        // the accept button (btn_accept); no coins yet: 50
        call.getBinding().acceptButton.performClick();
        rechargeTipsOpenRecharge(call);
        recharged("t1");
        // After the recharge the same button starts VideoChatActivity, whose call carries the
        // caller's aid.
        call.getBinding().acceptButton.performClick();
        MarkeCall answered = (MarkeCall) next(VideoChatActivity.class).getSerializableExtra("marke_call");
        assertEquals(amira, answered.getAid());
        closed(controller);
        assertEquals(0, server.closeCall(amira, answered.getPhone_id()));
    }

    @Test
    public void incomingCallRejectedByButtonOrBackAndClosedBy10009After60sOr35() {
        startMain();
        ActivityController<CallActivity> call = incoming();
        // Each case below uses a fresh incoming call: reject button, back key, a close from the
        // caller's side, a timeout, and an answer made elsewhere.
        call.get().getBinding().rejectButton.performClick();
        closed(call);
        assertEquals(call.get().getString(R.string.you_ended_call), toast());
        assertEquals(34, server.closeCall(amira, phoneId(call.get())));
        call = incoming();
        call.get().onKeyDown(KeyEvent.KEYCODE_BACK, null);
        closed(call);
        assertEquals(34, server.closeCall(amira, phoneId(call.get())));
        call = incoming();
        // A close from the caller's side reaches the screen as a push and ends it with
        // the_closed_call toast.
        server.closeCall(amira, phoneId(call.get()));
        closed(call);
        assertEquals(call.get().getString(R.string.the_closed_call), toast());
        call = incoming();
        // Only the main looper is idled, not the tick scheduler, so the incoming screen's 60 s
        // limit runs on main-thread delays; the later server close clears the leftover call.
        idle(60000);
        closed(call);
        server.closeCall(amira, phoneId(call.get()));
        // answered on another device meanwhile: 35
        call = incoming();
        server.answerCall(me, phoneId(call.get()), false);
        call.get().getBinding().acceptButton.performClick();
        closed(call);
        assertEquals("The call no longer exists", toast());
    }

    /** A call to Amira that she accepted, as its screen opens (permissions granted unless told). */
    private ActivityController<VideoChatActivity> acceptedCall(boolean granted, long serverSeconds) {
        recharged("t1");
        // The apply goes straight to the server, not through the outgoing screen, and the call is
        // read from the data field of its MarkeData answer.
        MarkeCall call = GsonUtils.fromJson(RxHttp.postEncryptJson("/phone/apply").add("aid", amira).asString().blockingFirst(),
                MarkeData.class).getData();
        server.answerCall(amira, call.getPhone_id(), true);
        // Moves the server clock so the call has already run serverSeconds when the screen opens.
        server.advanceClock(serverSeconds);
        if (granted) {
            shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // setup runs create through resume, so the screen starts joining as soon as this returns.
        return Robolectric.buildActivity(VideoChatActivity.class, intent(VideoChatActivity.class, "marke_call", call)).setup();
    }

    /** Waits until /phone/join answers that the call is on: the attempt's timer gives way to the call's. */
    private void joined(VideoChatActivity chat) {
        waitFor(() -> {
            tick(0);
            // tvTime shows 00:00 only once the call's own timer takes over; tick(0) lets posted
            // work run without moving the clock.
            return "00:00".equals(chat.getBinding().tvTime.getText().toString());
        });
    }

    @Test
    public void theCallCountsCarriesMessagesEmojiGiftsAndMuteAndEndsIntoTheRating() {
        VideoChatActivity chat = acceptedCall(true, 0).get();
        joined(chat);
        // Sixty-five ticks after the join read as 01:05, minutes then seconds.
        tick(65);
        assertEquals("01:05", chat.getBinding().tvTime.getText().toString());
        EmoticonsKeyBoardView keyboard = chat.getBinding().emoticonsView;
        keyboard.getEditText().setText("hello");
        // Action code 4 is EditorInfo.IME_ACTION_SEND, the action a keyboard's send key gives.
        keyboard.onEditorAction(keyboard.getEditText(), 4, null);
        waitFor(() -> chat.adapter.getData().size() == 1);
        keyboard.getIvEmoji().performClick();
        assertEquals(View.VISIBLE, keyboard.getEmojiView().getVisibility());
        waitFor(() -> chat.giftList.size() == 3);
        chat.getBinding().ivGift.performClick();
        int coins = server.coins(me);
        // The gift goes through the dialog's listener directly. It adds a row of type 2 and lowers
        // the balance by 10.
        fragment(chat, GiftMenuDialog.class).sendGiftClickListener.onResult(chat.giftList.get(0));
        waitFor(() -> chat.adapter.getData().size() == 2 && chat.adapter.getData().get(1).getType() == 2);
        assertEquals(coins - 10, server.coins(me));
        chat.getBinding().ivFollow.performClick();
        // This button turns the microphone off: micEnabled goes false and a toast says so.
        waitFor(() -> !chat.micEnabled);
        assertEquals("Microphone off", toast());
        chat.getBinding().ivClose.performClick();
        // Closing starts the rating screen with the same phone id and finishes the call screen.
        assertEquals(phoneId(chat), ((MarkeCall) next(UserEvaluationActivity.class).getSerializableExtra("marke_call")).getPhone_id());
        assertTrue(chat.isFinishing());
        assertEquals(34, server.closeCall(amira, phoneId(chat)));
    }

    @Test
    public void aShortBalanceGivesTheLowBalanceTipThenTheRechargeTips() {
        // the call has run four minutes on the server: the 100 coins are spent
        VideoChatActivity chat = acceptedCall(true, 240).get();
        joined(chat);
        // The balance is 0 right after the join, so the server clock advance alone spent the
        // recharge.
        assertEquals(0, server.coins(me));
        // the tip comes a minute after the balance check answers
        waitFor(() -> {
            // Each poll jumps the main looper a minute until the low-balance toast shows.
            idle(60000);
            return chat.getString(R.string.low_balance_tips).equals(toast());
        });
        // Sixty more ticks run the call's countdown out; timerFinished is then set and the
        // recharge tips follow.
        tick(60);
        waitFor(() -> {
            idle(1000);
            return chat.timerFinished;
        });
        rechargeTipsOpenRecharge(chat);
    }

    @Test
    public void theCallWaitsForThePermissionsAndGivesUpAfter10TicksWhenTheCallIsOver() {
        VideoChatActivity denied = acceptedCall(false, 0).get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(denied).getLastRequestedPermission();
        // Three -1 results are three denials, PackageManager.PERMISSION_DENIED; the screen answers
        // with PermissionDialog.
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1, -1});
        assertNotNull(fragment(denied, PermissionDialog.class));
        // While the permissions are missing, 20 ticks do not end the screen.
        tick(20);
        assertFalse(denied.isFinishing());
        server.closeCall(amira, phoneId(denied));
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A second screen on the same intent, now with permissions, finds the call over on the
        // server, toasts that, and finishes on the eleventh tick, not the tenth.
        VideoChatActivity over = open(VideoChatActivity.class, denied.getIntent());
        waitFor(() -> "The call has already ended".equals(toast()));
        tick(10);
        assertFalse(over.isFinishing());
        tick(1);
        assertTrue(over.isFinishing());
    }

    @Test
    public void theUserRatesTheCallAndFollows() {
        VideoChatActivity chat = acceptedCall(true, 0).get();
        server.advanceClock(90);
        server.closeCall(amira, phoneId(chat));
        UserEvaluationActivity unrated = open(UserEvaluationActivity.class, chat.getIntent().setClass(App.getContext(), UserEvaluationActivity.class));
        waitFor(() -> "Amira".equals(unrated.getBinding().tvName.getText().toString()));
        // Ninety server seconds show as 2 minutes, so the duration is not cut down to 1.
        assertEquals("2 " + unrated.getString(R.string.minu), unrated.getBinding().tvTime.getText().toString());
        unrated.getBinding().btnSubmit.performClick();
        // Submitting with no stars picked finishes the screen at once, with no wait.
        assertTrue(unrated.isFinishing());
        UserEvaluationActivity rating = open(UserEvaluationActivity.class, unrated.getIntent());
        waitFor(() -> amira.equals(rating.getAid()));
        rating.getBinding().ivFollow.performClick();
        waitFor(rating::isFollow);
        // The fourth star, index 3, sets the recommended label.
        rating.getBinding().ratingBar.getChildAt(3).performClick();
        assertEquals(rating.getString(R.string.recommended), rating.getBinding().tvScore.getText().toString());
        rating.getBinding().etAbout.setText("Nice talk");
        rating.getBinding().btnSubmit.performClick();
        waitFor(rating::isFinishing);
        assertEquals("Thanks for your rating", toast());
    }

    @Test
    public void theAnchorSeesWhatTheCallEarned() {
        server.makeAnchor(me);
        signIn();
        String omar = server.userId("Omar");
        String phoneId = server.applyCall(omar, me);
        server.answerCall(me, phoneId, true);
        server.advanceClock(90);
        server.closeCall(omar, phoneId);
        SettlementActivity settlement = open(SettlementActivity.class, intent(SettlementActivity.class, "marke_call",
                GsonUtils.fromJson("{\"phone_id\":\"" + phoneId + "\"}", MarkeCall.class)));
        waitFor(() -> "40".equals(settlement.getBinding().tvCoin.getText().toString()));
        assertEquals("Omar", settlement.getBinding().tvName.getText().toString());
        assertEquals(settlement.getString(R.string.verture_call_respond), settlement.getBinding().tvOffic.getText().toString());
        settlement.getBinding().ivAvatar.performClick();
        assertEquals(omar, next(AnchorPageActivity.class).getStringExtra("user_id"));
    }

    @Test
    public void callHistoryPagesAndItsDetailsCallAgain() {
        // Twenty-one closed calls fill a first page of 20; the last row only comes with
        // onLoadMore.
        for (int i = 0; i < 21; i++) {
            server.closeCall(amira, server.applyCall(amira, me));
        }
        CallHistoryActivity history = open(CallHistoryActivity.class, new Intent(App.getContext(), CallHistoryActivity.class));
        waitFor(() -> history.adapter.getData().size() == 20);
        history.onLoadMore(history.getRefreshLayout());
        waitFor(() -> history.adapter.getData().size() == 21);
        RecyclerView list = history.getBinding().refreshLayout.recyclerView;
        // Scrolling to the top and idling lays out the first row, so its view holder exists to
        // click.
        list.scrollToPosition(0);
        idle(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        CallDetailsActivity details = open(CallDetailsActivity.class, next(CallDetailsActivity.class));
        assertEquals("Amira", details.getBinding().nameText.getText().toString());
        details.getBinding().avatarImage.performClick();
        assertEquals(amira, next(AnchorPageActivity.class).getStringExtra("user_id"));
        // no coins: 50
        details.getBinding().callButton.performClick();
        rechargeTipsOpenRecharge(details);
        recharged("t1");
        idle(2000);
        details.getBinding().callButton.performClick();
        assertEquals(amira, ((MarkeCall) next(MakeCallActivity.class).getSerializableExtra("marke_call")).getAid());
    }

    @Test
    public void myRatingsListTheRatingsOthersGaveMe() {
        // A second user logs in straight through the API, and the stored token and uid are
        // switched to it so the rating is posted as that user; signIn then signs back in.
        UserInfo rater = RxHttp.postEncryptJson("/user/login_register").add("login_type", 7).add("p4", "rater")
                .asResponse(UserInfo.class).blockingFirst();
        AppPreferences.instance.setToken(rater.getToken());
        AppPreferences.instance.setUid(rater.getUid());
        RxHttp.postEncryptJson("/user/give/rating").add("uid", rater.getUid()).add("aid", me).add("stars", 5)
                .add("desc", "Great talk").add("opt", 1).asString().blockingFirst();
        signIn();
        MyRatingActivity ratings = open(MyRatingActivity.class, new Intent(App.getContext(), MyRatingActivity.class));
        RatingsAdapter adapter = (RatingsAdapter) ratings.getBinding().refreshLayout.recyclerView.getAdapter();
        waitFor(() -> adapter.getData().size() == 1);
        assertEquals("Great talk", adapter.getData().get(0).getDesc());
    }
}
