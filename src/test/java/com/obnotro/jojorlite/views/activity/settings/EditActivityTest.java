/*
 * Drives the profile editing screen under Robolectric after a sign-in through the shared test
 * base, clicking its rows and checking both the views and the user info kept in AppPreferences.
 * Dialogs and child screens are driven by hand: the date picker is set directly, and each started
 * activity's result is fed back with receiveResult. Stored values may change only after a click
 * returns, so each check on them first polls with waitFor. Both avatar tests go through
 * uploadAvatar, which forwards its flag to signIn and returns the activity once a picture has been
 * picked.
 */
package com.obnotro.jojorlite.views.activity.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obnotro.jojorlite.App;
import com.obnotro.jojorlite.MeTestBase;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.views.activity.AreaCodeActivity;
import com.obnotro.jojorlite.views.dialog.MessageTipsDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.store.AppPreferences;
import app.util.CountryLookup;

public class EditActivityTest extends MeTestBase {

    /**
     * Grants storage read on the application shadow so the activity's permission check passes. It
     * then opens the source dialog from the picture row, taps that list's second row and hands the
     * picked file to the activity; the flag is only forwarded to signIn.
     */
    private EditActivity uploadAvatar(boolean anchor) throws Exception {
        signIn(2, "fb-edit", anchor);
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        edit.getBinding().viewPicture.performClick();
        RecyclerView sources = dialog(edit, "").requireView().findViewById(R.id.list);
        tapRow(sources, 1, 0);
        pick(edit, picture("avatar.png"));
        return edit;
    }

    @Test
    public void avatarIsUploadedAndItsUrlStored() throws Exception {
        uploadAvatar(false);
        // The cached avatar.png is the reference copy: the bytes served at the stored URL must
        // match it byte for byte.
        File picture = new File(App.getContext().getCacheDir(), "avatar.png");
        String files = App.getContext().getString(R.string.server_url) + "files/";
        // The stored head is polled until it is a URL under the server's files/ path, so the old
        // value is never read before the upload finishes.
        waitFor(() -> AppPreferences.getInstance().getUserInfo().getHead().startsWith(files));
        try (InputStream served = new URL(AppPreferences.getInstance().getUserInfo().getHead()).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), served.readAllBytes());
        }
    }

    @Test
    public void anchorsAvatarWaitsForApproval() throws Exception {
        // With the flag set, the pick is expected to stop at a tips dialog tagged LDialog and
        // leave the stored head as it was read right after the pick.
        EditActivity edit = uploadAvatar(true);
        String before = AppPreferences.getInstance().getUserInfo().getHead();
        assertTrue(dialog(edit, "LDialog") instanceof MessageTipsDialog);
        assertEquals(before, AppPreferences.getInstance().getUserInfo().getHead());
    }

    @Test
    public void birthdayAndCountryAreSavedAndShown() {
        signIn(2, "fb-edit", false);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        edit.getBinding().viewBirthday.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so (2000, 0, 2) is 2 January 2000, which must be
        // stored and shown as 2000-01-02.
        picker.updateDate(2000, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "2000-01-02".equals(AppPreferences.getInstance().getUserInfo().getBirthday()));
        assertEquals("2000-01-02", edit.getBinding().tvBirthday.getText().toString());

        edit.getBinding().viewCountry.performClick();
        // The country row must start AreaCodeActivity for a result; the test answers with code EG
        // instead of running that screen.
        ShadowActivity.IntentForResult areaCodes = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(AreaCodeActivity.class.getName(), areaCodes.intent.getComponent().getClassName());
        shadowOf(edit).receiveResult(areaCodes.intent, Activity.RESULT_OK, new Intent().putExtra("code", "EG"));
        waitFor(() -> "EG".equals(AppPreferences.getInstance().getUserInfo().getCountry()));
        // The label must show the country name looked up from the code with the activity as
        // context, not the code itself.
        assertEquals(CountryLookup.findCountryByCode("EG").getName(edit), edit.getBinding().tvCountry.getText().toString());
    }

    @Test
    public void nicknameAndAboutMeAreEditedOnTheirScreens() {
        signIn(2, "fb-edit", false);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        edit.getBinding().viewNickname.performClick();
        ShadowActivity.IntentForResult open = shadowOf(edit).getNextStartedActivityForResult();
        // The child screen is built from the intent the edit screen started, so it receives the
        // same extras.
        NicknameActivity nickname = Robolectric.buildActivity(NicknameActivity.class, open.intent).setup().get();
        nickname.getBinding().editText.setText("Nora");
        // The counter reads typed length over a limit: Nora has 4 characters, giving 4/22.
        assertEquals("4/22", nickname.getBinding().tvCount.getText().toString());
        nickname.getBinding().toolBar.ivRight.performClick();
        waitFor(nickname::isFinishing);
        // Robolectric does not pass results between separately built activities, so the finished
        // child's result code and intent are delivered by hand.
        shadowOf(edit).receiveResult(open.intent, shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        assertEquals("Nora", edit.getBinding().tvNickname.getText().toString());
        assertEquals("Nora", AppPreferences.getInstance().getUserInfo().getName());

        edit.getBinding().viewAbout.performClick();
        open = shadowOf(edit).getNextStartedActivityForResult();
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class, open.intent).setup().get();
        about.getBinding().editText.setText("Hello there");
        // Hello there is 11 characters counting the space, giving 11/80 against this screen's
        // limit.
        assertEquals("11/80", about.getBinding().tvCount.getText().toString());
        about.getBinding().toolBar.ivRight.performClick();
        waitFor(about::isFinishing);
        shadowOf(edit).receiveResult(open.intent, shadowOf(about).getResultCode(), shadowOf(about).getResultIntent());
        assertEquals("Hello there", AppPreferences.getInstance().getUserInfo().getDesc());
    }
}
