/*
 * Drives LoginActivity through each way of signing in: as a visitor, with Google, with Facebook,
 * with failed or cancelled results, and with a refusal from the server. Each test opens the screen
 * with a fixed ANDROID_ID and triggers one sign-in. A success waits for MainActivity to start with
 * FLAG_ACTIVITY_CLEAR_TASK, then checks that login finishes and that the stored token, uid and
 * name agree. Google and Facebook results go back through Robolectric's receiveResult on the
 * intent the screen started for a result.
 */
package com.obnotro.jojorlite.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;

import com.blankj.utilcode.util.DeviceUtils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.FacebookHost;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.obnotro.jojorlite.App;
import com.obnotro.jojorlite.AppTestBase;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.store.AppPreferences;

public class LoginActivityTest extends AppTestBase {
    private LoginActivity login;

    private LoginActivity open() {
        // The device id is pinned before every build, so a second visitor login in the same test
        // reaches the same account.
        Settings.Secure.putString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return login;
    }

    /** Waits for the main screen and checks that the session was stored on the way. */
    private void assertSignedInAs(String name) {
        // A one-element array lets the lambda keep the intent it found.
        Intent[] next = new Intent[1];
        // skips the sign-in screens the app started on the way
        waitFor(() -> (next[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        // CLEAR_TASK shows that Main replaces the back stack rather than sitting above login.
        assertTrue((next[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(login.isFinishing());
        AppPreferences prefs = AppPreferences.instance;
        assertFalse(prefs.getToken().isEmpty());
        // The stored uid and the uid inside the stored user info must belong to the same record.
        assertEquals(prefs.getUid(), prefs.getUserInfo().getUid());
        // Only a prefix is compared, so a name of "Guest" followed by more characters still
        // passes.
        assertTrue(prefs.getUserInfo().getName().startsWith(name));
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    @Test
    public void visitorLoginOpensMain() {
        open().getBinding().tvSkip.performClick();
        assertSignedInAs("Guest");
        String uid = AppPreferences.instance.getUid();
        // the same device (ANDROID_ID in p4) is the same visitor
        AppPreferences.instance.setToken("");
        open().getBinding().tvSkip.performClick();
        assertSignedInAs("Guest");
        assertEquals(uid, AppPreferences.instance.getUid());
        // Confirms the pinned ANDROID_ID reads back through DeviceUtils, so the visitor logins
        // above were not made with an empty device id.
        assertFalse(DeviceUtils.getAndroidID().isEmpty());
    }

    @Test
    public void googleLoginOpensMain() {
        open().getBinding().viewGoLogin.performClick();
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // The Google sign-in is started with request code 9001, and the result below is delivered
        // for that same request.
        assertEquals(9001, started.requestCode);
        // The claims carry subject g-42 and name Gina, encoded as URL-safe Base64 without padding
        // or line breaks.
        String claims = Base64.encodeToString("{\"sub\":\"g-42\",\"name\":\"Gina\"}".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        // The ID token has three dot-separated parts, with the claims above in the middle and an
        // empty last part.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-42", "eyJhbGciOiJub25lIn0." + claims + ".",
                "gina@example.com", "Gina", "Gina", "", Uri.EMPTY, Long.MAX_VALUE / 2000, "g-42", Collections.emptySet());
        // The extras carry the account and a success status under the keys the sign-in result is
        // read from.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        assertSignedInAs("Gina");
    }

    @Test
    public void facebookLoginOpensMain() {
        open().getBinding().viewFbLogin.performClick();
        Intent started = shadowOf(login).getNextStartedActivityForResult().intent;
        AccessToken token = new AccessToken("fb-token-7", "local-facebook-app-id", "fb-7", Collections.singleton("public_profile"),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // FacebookHost.signedIn builds the result for the started request, carrying the token
        // built above.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, FacebookHost.signedIn(started, token));
        assertSignedInAs("User");
    }

    @Test
    public void failedSignInsStayOnLogin() {
        open().getBinding().viewFbLogin.performClick();
        Intent started = shadowOf(login).getNextStartedActivityForResult().intent;
        // The failure message given here must come back as the toast text.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, FacebookHost.failed(started, "Facebook said no"));
        assertEquals("Facebook said no", toast());
        login.getBinding().viewGoLogin.performClick();
        started = shadowOf(login).getNextStartedActivityForResult().intent;
        // A cancelled Google result carries no data.
        shadowOf(login).receiveResult(started, Activity.RESULT_CANCELED, null);
        // A condition that is already true only lets pending work run once before the started
        // intents are checked.
        waitFor(() -> true);
        // Drains every intent the app started; none of them may be Main.
        for (Intent i; (i = shadowOf(App.getInstance()).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        }
        assertFalse(login.isFinishing());
        assertTrue(AppPreferences.instance.getToken().isEmpty());
    }

    @Test
    public void serverRefusalShowsItsMessage() {
        // Calls the server login directly with an empty token and type 1; the refusal's message is
        // expected as a toast, and the screen stays open.
        LoginActivity.loginToServer(open(), "", 1);
        waitFor(() -> "Login failed".equals(toast()));
        assertFalse(login.isFinishing());
    }
}
