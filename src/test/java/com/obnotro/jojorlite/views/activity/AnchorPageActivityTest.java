/*
 * Tests AnchorPageActivity against AppServer after signing in and seeding data with call and
 * recharged, covering the profile, gifts, following, reports, chat, calls, one's own page with its
 * intro video and VideoActivity, Java serialization of a profile, and a refused follow. open
 * builds the page, waits until it shows the expected name and keeps it in page, which next and the
 * binding reads use. next waits for the page to start an activity, and assertToast waits for a
 * toast's text and then resets the toasts.
 */
package com.obnotro.jojorlite.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.jojorlite.App;
import com.obnotro.jojorlite.AppTestBase;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.MyUserInfo;
import com.obnotro.jojorlite.entity.UserInfo;
import com.obnotro.jojorlite.views.dialog.RechargeTipsDialog;
import com.obnotro.jojorlite.views.dialog.ReportTipsDialog;


import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.databinding2.HomepageBinding;
import app.store.AppPreferences;
import rxhttp.wrapper.param.RxHttp;

/** A user's page (AnchorPageActivity) and its intro video (VideoActivity), against the server stand-in. */
public class AnchorPageActivityTest extends AppTestBase {
    /**
     * Replaced by each open, so after reopening, page and its binding belong to the newest
     * activity.
     */
    private AnchorPageActivity page;

    /** Opens the page of that user (null: one's own) once its profile is shown. */
    private HomepageBinding open(String uid, String name) {
        Intent intent = new Intent(App.getContext(), AnchorPageActivity.class);
        // Without a user_id extra the page shows the signed-in user, as the own-page test relies
        // on.
        if (uid != null) {
            intent.putExtra("user_id", uid);
        }
        page = Robolectric.buildActivity(AnchorPageActivity.class, intent).setup().get();
        // contentEquals because getText returns a CharSequence; the wait ends once the loaded
        // profile has filled the name.
        waitFor(() -> name.contentEquals(page.getBinding().tvName.getText()));
        return page.getBinding();
    }

    private Intent next() {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent that was polled; each call takes
        // one started activity off the queue.
        waitFor(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        return next[0];
    }

    private void assertToast(String text) {
        waitFor(() -> text.equals(toast()));
        // Resetting lets a later assertToast wait for a new toast instead of matching this one.
        ShadowToast.reset();
    }

    private static int iconRes(HomepageBinding binding) {
        // Reads the resource the follow icon was created from, which tells the three follow icons
        // apart.
        return shadowOf(binding.bottomMenu.ivFollow.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheProfileAndGiftsAndFollowsAndUnfollows() {
        signIn();
        String amira = server.userId("Amira");
        // Buys the coins needed first; the gift of id 2 then goes to Amira, so her page lists one
        // gift.
        recharged("gift-1");
        call("/gift/send_gift", "aid", amira, "gid", 2, "opt", 0);
        HomepageBinding b = open(amira, "Amira");
        assertEquals(page.getString(R.string.online), b.tvOffic.getText().toString());
        assertEquals("Egypt", b.tvCountry.getText().toString());
        // The gender view shows the female sign followed by the age.
        assertEquals("\u2640 24", b.genderView.getText().toString());
        assertEquals("0", b.tvFansCount.getText().toString());
        assertEquals("Let's talk about films.", b.tvAboutMe.getText().toString());
        assertEquals("20/" + page.getString(R.string.minute), b.tvCoins.getText().toString());
        assertEquals(View.VISIBLE, b.ivTool.getVisibility());
        assertEquals(View.VISIBLE, b.bottomMenu.rootLayout.getVisibility());
        waitFor(() -> page.giftListAdapter.getData().size() == 1);

        b.bottomMenu.lvFollow.performClick();
        assertToast("Followed");
        assertEquals(1, page.followState);
        // Right after following, the icon is ic_follow_done; reopening the page shows ic_following
        // and one fan.
        assertEquals(R.drawable.ic_follow_done, iconRes(b));
        assertEquals("1", open(amira, "Amira").tvFansCount.getText().toString());
        assertEquals(R.drawable.ic_following, iconRes(page.getBinding()));
        page.getBinding().bottomMenu.lvFollow.performClick();
        assertToast("Unfollowed");
        assertEquals(0, page.followState);
        assertEquals(R.drawable.ic_follow_add, iconRes(page.getBinding()));
    }

    @Test
    public void reportsWithOneOfFourReasonsAndChatOpensTheChat() {
        signIn();
        String amira = server.userId("Amira");
        HomepageBinding b = open(amira, "Amira");
        b.ivTool.performClick();
        // Lets the report dialog be shown before it is looked up by its "LDialog" tag.
        idle(100);
        ReportTipsDialog dialog = (ReportTipsDialog) page.getSupportFragmentManager().findFragmentByTag("LDialog");
        RecyclerView reasons = dialog.requireView().findViewById(R.id.rv_menu);
        assertEquals(4, reasons.getAdapter().getItemCount());
        // Picks the third of the four reasons before confirming.
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        dialog.requireView().findViewById(R.id.dialog_single_ok).performClick();
        assertToast("Thanks, your report has been received");

        b.bottomMenu.lvChat.performClick();
        Intent chat = next();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(amira, chat.getStringExtra("user_id"));
    }

    @Test
    public void aVideoCallWithoutCoinsOffersARechargeAndWithCoinsRings() {
        signIn();
        HomepageBinding b = open(server.userId("Amira"), "Amira");
        b.bottomMenu.lvCall.performClick();
        // Without coins, a call tap shows a RechargeTipsDialog instead of ringing.
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("LDialog") instanceof RechargeTipsDialog);
        ((RechargeTipsDialog) page.getSupportFragmentManager().findFragmentByTag("LDialog")).dismiss();
        // Lets the dismissal and work it schedules run before the second tap.
        idle(2000);

        recharged("call-1");
        b.bottomMenu.lvCall.performClick();
        // With 100 coins bought, the same tap starts MakeCallActivity.
        assertEquals(MakeCallActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void ownPageHidesReportAndItsIntroVideoPlaysFullScreenUntilTapped() {
        String name = signIn().getName();
        String video = server.baseUrl() + "files/intro.mp4";
        // Gives the signed-in user an intro video, which their own page then offers to play.
        call("/user/my/upload_video", "preview", server.baseUrl() + "img/splash.png", "video", video);
        HomepageBinding b = open(null, name);
        // On one's own page the report tool is hidden.
        assertEquals(View.GONE, b.ivTool.getVisibility());
        assertEquals(View.VISIBLE, b.lvVideoView.getVisibility());
        // no gifts received: the gift row is hidden
        waitFor(() -> b.lvViewGift.getVisibility() == View.GONE);

        b.ivVideo.performClick();
        Intent intent = next();
        assertEquals(video, intent.getStringExtra("video_url"));
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoView view = player.getBinding().videoView;
        assertEquals(video, shadowOf(view).getVideoPath());
        assertTrue(view.isPlaying());
        view.pause();
        shadowOf(view).getOnCompletionListener().onCompletion(null);
        // Playback starts again on completion, so the video loops after being paused and
        // completed.
        assertTrue(view.isPlaying());
        view.performClick();
        // A tap on the video finishes the player.
        assertTrue(player.isFinishing());
    }

    @Test
    public void aProfileWithAnIntroVideoPassesThroughJavaSerialization() throws Exception {
        String uid = signIn().getUid();
        String video = server.baseUrl() + "files/intro.mp4";
        call("/user/my/upload_video", "preview", server.baseUrl() + "img/splash.png", "video", video);
        UserInfo profile = RxHttp.postEncryptJson("/user/my/profile").add("aid", uid)
                .asResponse(MyUserInfo.class).blockingFirst().getUser_info();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writes the profile through Java serialization and reads it back; the video URL must
        // survive in the nested video info.
        new ObjectOutputStream(bytes).writeObject(profile);
        UserInfo read = (UserInfo) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(video, read.getVideo_info().getVideo());
    }

    @Test
    public void followShowsTheServersRefusal() {
        signIn();
        HomepageBinding b = open(server.userId("Amira"), "Amira");
        // Replaces the stored token, so the server refuses the follow and the page shows its
        // message as a toast.
        AppPreferences.instance.setToken("stale");
        b.bottomMenu.lvFollow.performClick();
        assertToast("Please log in");
    }
}
