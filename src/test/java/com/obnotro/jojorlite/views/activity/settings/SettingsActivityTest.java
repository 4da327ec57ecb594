/*
 * Checks the settings screen's rows under Robolectric: before each test a user is signed in and a
 * fresh SettingsActivity is set up. A test taps a row, builds the screen named by the started
 * intent, then checks what it shows or stores. Logout also requires the Firebase user to be signed
 * out and the login screen to start with the task cleared.
 */
package com.obnotro.jojorlite.views.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.blankj.utilcode.util.AppUtils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.obnotro.jojorlite.MeTestBase;
import com.obnotro.jojorlite.views.activity.LoginActivity;
import com.obnotro.jojorlite.views.activity.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.prefs.SPUtil;
import app.store.AppPreferences;

public class SettingsActivityTest extends MeTestBase {
    private SettingsActivity settings;

    @Before
    public void openSettings() {
        signIn(2, "fb-settings", false);
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Clearing first makes the returned intent the one this click started, not one queued during
     * setup; null comes back if the click started nothing.
     */
    private Intent tap(View row) {
        shadowOf(settings).clearNextStartedActivities();
        row.performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void arabicIsSavedAppliedAndMainRelaunched() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, tap(settings.getBinding().viewLanguage)).setup().get();
        // The second language row (index 1) must save language 2 with code ar, and confirming must
        // start MainActivity.
        tapRow(language.getBinding().recyclerView, 1, 0);
        language.getBinding().toolBar.tvRight.performClick();
        assertEquals(2, SPUtil.getInstance(language).getLanguage());
        assertEquals("ar", SPUtil.getInstance(language).getLang());
        assertEquals(MainActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        // A newly created SettingsActivity is checked, so the saved language must be applied on
        // creation: both its configuration locale and its Arabic toolbar title.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("ar", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("الإعدادات", again.getBinding().toolBar.tvTitle.getText().toString());
    }

    @Test
    public void privacyPolicyLoadsInTheWebView() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, tap(settings.getBinding().viewPrivacy)).setup().get();
        WebView web = privacy.getBinding().webView;
        assertEquals("https://www.app-site.example/privacy.html", shadowOf(web).getLastLoadedUrl());
        // No page actually loads in Robolectric's WebView, so the test calls the chrome client
        // with progress 100 itself; at full progress the bar must be gone.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, privacy.getBinding().progressBar.getVisibility());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, tap(settings.getBinding().viewAbout)).setup().get();
        assertEquals("V" + AppUtils.getAppVersionName(), about.getBinding().tvVersion.getText().toString());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        // the Google login's Firebase session is signed out too
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("e30.eyJuYW1lIjoiR2luYSJ9.", null));
        // The Google sign-in must have taken effect here, or the null check after logout would
        // prove nothing.
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        shadowOf(settings).clearNextStartedActivities();
        settings.getBinding().tvLogin.performClick();
        // Each poll idles the main looper by 100 ms so delayed work posted by logout can run;
        // polling ends once the stored token is empty.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return AppPreferences.getInstance().getToken().isEmpty();
        });
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking keeps only the clear-task bit, so the check holds whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
