/*
 * Checks where SplashActivity leads. With no stored token it shows its image and then starts
 * LoginActivity; with a stored token it starts MainActivity. nextScreen waits until the app
 * records a started activity and returns that intent.
 */
package com.obnotro.jojorlite.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obnotro.jojorlite.App;
import com.obnotro.jojorlite.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.databinding2.ImageBaseBinding;
import app.store.AppPreferences;

public class SplashActivityTest extends AppTestBase {

    private Intent nextScreen() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void withoutTokenShowsSplashImageThenLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageBaseBinding binding = splash.getBinding();
        // The splash image must be set before the login intent is checked.
        waitFor(() -> binding.imageView.getDrawable() != null);
        Intent next = nextScreen();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Building login from the splash's intent shows that it opens with its skip button.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.getBinding().tvSkip);
    }

    @Test
    public void withTokenOpensMain() {
        // A stored token on its own is enough for the splash to choose Main.
        AppPreferences.instance.setToken("stored");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
