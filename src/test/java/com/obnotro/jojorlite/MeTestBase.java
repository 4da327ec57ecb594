package com.obnotro.jojorlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obnotro.jojorlite.entity.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.robolectric.shadows.ShadowActivity;

import app.store.AppPreferences;
import rxhttp.wrapper.param.RxHttp;

/** Base of the Me tab's tests: signs in against the server stand-in and answers the picker. */
public abstract class MeTestBase extends AppTestBase {

    /** Signs in as the login screen does (type 2 Facebook token, 7 visitor); anchor makes it gender 2. */
    protected UserInfo signIn(int type, String credential, boolean anchor) {
        // Type 7 sends the credential as p4, and every other type sends it as login_token.
        UserInfo user = RxHttp.postEncryptJson("/user/login_register").add("login_type", type)
                .add(type == 7 ? "p4" : "login_token", credential).asResponse(UserInfo.class).blockingFirst();
        if (anchor) {
            server.makeAnchor(user.getUid());
            // The user was read before makeAnchor, so the local copy is given gender 2 by hand.
            user.setGender(2);
        }
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.setToken(user.getToken());
        prefs.setUid(user.getUid());
        prefs.setUserInfo(user);
        return user;
    }

    /** A picture file, as the camera or gallery leaves one. */
    protected static File picture(String name) throws Exception {
        File file = new File(App.getContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8x8 PNG: a real image file, however small.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the picker that the screen started, as the host does: OK with the file selected. */
    protected static void pick(Activity activity, File file) {
        ShadowActivity shadow = shadowOf(activity);
        // peek leaves the intent in place, so the next line takes the same one.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        // Path, real path and cut path all point at the file, so whichever one the screen reads
        // finds it.
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCutPath(file.getPath());
        // The result goes back against the intent the screen started, which matches it to that
        // request.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** Taps the row of a list (or a view in it) once the list has laid it out. */
    protected static void tapRow(RecyclerView list, int position, int viewId) {
        // Waits until the row is bound. A position that is never laid out fails after 10 s.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        // A viewId of 0 taps the whole row.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        waitFor(() -> true);
    }

    /** The dialog shown under that tag, once it is there. */
    protected static DialogFragment dialog(FragmentActivity activity, String tag) {
        // A committed dialog appears only once the main looper runs the transaction. The cast
        // throws if the tag is on any other fragment.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
