package com.obnotro.jojorlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.obnotro.jojorlite.views.activity.SplashActivity;

/**
 * Starts the app from its launcher activity against the server stand-in, follows each screen the
 * app opens by itself and saves a picture of it under target/screens/. Run it alone:
 * mvn -B -q test -Dtest=AppRun
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppRun extends AppTestBase {

    @Test
    public void run() throws Exception {
        File dir = new File("target/screens");
        // An existing folder is kept, and pictures with the same names are overwritten.
        dir.mkdirs();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash is shown once Glide has put the server's image in place of the placeholder.
        DrawableImageViewTarget image = new DrawableImageViewTarget(splash.getBinding().imageView);
        // A new target over the same view reads back the request Glide tagged on it, so this waits
        // for the app's own load to complete.
        waitFor(() -> image.getRequest() != null && image.getRequest().isComplete());
        Activity activity = splash;
        int screen = 0;
        long quietSince = System.currentTimeMillis();
        // Files are numbered in the order the screens opened, for example 1-SplashActivity.png.
        save(activity, new File(dir, (++screen) + "-" + activity.getClass().getSimpleName() + ".png"));
        // Goes on while the app keeps opening screens; stops after 5 s without a new one.
        while (System.currentTimeMillis() - quietSince < 5000) {
            waitFor(() -> true);
            Thread.sleep(100);
            // getNextStartedActivity takes the intent off the list, so each started screen is
            // built only once.
            Intent next = shadowOf(App.getInstance()).getNextStartedActivity();
            if (next == null) {
                continue;
            }
            // The screen is built with the very intent it was started with, so it gets the same
            // extras.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
            waitFor(() -> true);
            Thread.sleep(500);
            waitFor(() -> true);
            save(activity, new File(dir, (++screen) + "-" + cls.getSimpleName() + ".png"));
            // Each new screen restarts the 5 s quiet period.
            quietSince = System.currentTimeMillis();
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At w360dp-h640dp-xxhdpi (3x) the root is 1080 by 1920 px. A root of zero size makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
