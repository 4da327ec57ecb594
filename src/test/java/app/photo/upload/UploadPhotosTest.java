/*
 * Tests UploadPhotosActivity's photo and video pages. Each test signs in as an anchor, opens the
 * activity with or without storage permission, and answers pickers and dialogs through MeTestBase
 * helpers. chooseSource opens the source dialog and taps a row, pick answers the started picker
 * with a generated file, and confirm presses OK in the "LDialog" dialog. Counters such as "0/9"
 * and "1/1" are followed as items are added and deleted.
 */
package app.photo.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obnotro.jojorlite.App;
import com.obnotro.jojorlite.MeTestBase;
import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.views.activity.UploadPhotosActivity;
import com.obnotro.jojorlite.views.activity.VideoActivity;
import com.obnotro.jojorlite.views.dialog.PermissionDialog;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

public class UploadPhotosTest extends MeTestBase {

    /**
     * Storage permission is granted before the activity is built; camera permission is never
     * granted in these tests.
     */
    private UploadPhotosActivity open(boolean grantStorage) {
        signIn(2, "fb-photos", true);
        if (grantStorage) {
            shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return Robolectric.buildActivity(UploadPhotosActivity.class).setup().get();
    }

    private static void chooseSource(UploadPhotosActivity activity, UploadPhotosFragment photos, int row) {
        photos.getBinding().lvAdd.performClick();
        // In these tests row 0 leads to a camera permission request and row 1 to the picker that
        // pick answers.
        tapRow(dialog(activity, "").requireView().findViewById(R.id.list), row, 0);
    }

    private static void confirm(UploadPhotosActivity activity) {
        dialog(activity, "LDialog").requireView().findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void photosAreAddedViewedAndDeleted() throws Exception {
        UploadPhotosActivity activity = open(true);
        // fragments holds the photo page at index 0 and the video page at index 1.
        UploadPhotosFragment photos = (UploadPhotosFragment) activity.fragments.get(0);
        TextView count = photos.getBinding().tvNumber;
        // The photo page counts up to 9 pictures, starting at "0/9".
        waitFor(() -> "0/9".equals(count.getText().toString()));
        chooseSource(activity, photos, 1);
        pick(activity, picture("photo.png"));
        waitFor(() -> "1/9".equals(count.getText().toString()));

        tapRow(photos.getBinding().recyclerView, 0, R.id.iv_photo);
        DialogFragment viewer = dialog(activity, "dialog");
        TextView position = viewer.requireView().findViewById(R.id.tv_number);
        // The viewer shows its position among the photos, here the only one.
        waitFor(() -> "1/1".equals(position.getText().toString()));
        viewer.requireView().findViewById(R.id.blak).performClick();

        tapRow(photos.getBinding().recyclerView, 0, R.id.iv_delete);
        // Deleting asks for confirmation first; the count goes back to "0/9" only after OK.
        confirm(activity);
        waitFor(() -> "0/9".equals(count.getText().toString()));
        assertEquals(View.VISIBLE, photos.getBinding().lvAdd.getVisibility());
    }

    @Test
    public void cameraDeniedForGoodLeadsToTheSettingsDialog() {
        UploadPhotosActivity activity = open(false);
        UploadPhotosFragment photos = (UploadPhotosFragment) activity.fragments.get(0);
        chooseSource(activity, photos, 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Delivers the denial straight to the activity, as a refusal for good would, which leads
        // to the settings dialog.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        DialogFragment settings = dialog(activity, "LDialog");
        assertTrue(settings instanceof PermissionDialog);
        settings.requireView().findViewById(R.id.dialog_single_ok).performClick();
        // The settings dialog's OK button opens the app's details page in the system settings.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void videoIsUploadedWithItsFirstFrameAndDeleted() throws Exception {
        UploadPhotosActivity activity = open(true);
        activity.getBinding().viewPager.setCurrentItem(1, false);
        // setCurrentItem without smooth scrolling; the video fragment is used only once its view
        // exists.
        waitFor(() -> activity.fragments.get(1).getView() != null);
        VideoUploadFragment video = (VideoUploadFragment) activity.fragments.get(1);
        File clip = picture("clip.mp4");
        // Registers a 4x4 frame at time 1 for the clip's path, so reading the video's first frame
        // returns a bitmap.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        video.getBinding().lvAdd.performClick();
        pick(activity, clip);
        waitFor(() -> video.getBinding().lvVideo.getVisibility() == View.VISIBLE);
        assertEquals("1/1", video.getBinding().tvNumber.getText().toString());
        // After the upload, videoUrl points under the server_url setting's files/ path.
        assertTrue(video.videoUrl.startsWith(App.getContext().getString(R.string.server_url) + "files/"));

        shadowOf(activity).clearNextStartedActivities();
        video.getBinding().ivVideo.performClick();
        assertEquals(VideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        video.getBinding().ivDelete.performClick();
        confirm(activity);
        waitFor(() -> video.getBinding().lvAdd.getVisibility() == View.VISIBLE);
        // The video page allows a single video, so its counter reads "0/1" once the video is
        // deleted.
        assertEquals("0/1", video.getBinding().tvNumber.getText().toString());
    }
}
