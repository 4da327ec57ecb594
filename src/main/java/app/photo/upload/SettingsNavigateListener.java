/*
 * Opens the system application-details settings screen for this app's package when clicked, and is
 * used as the button action of the permission dialog. The package name comes from the fragment's
 * current activity; with no activity attached, the URI's package part is null.
 */
package app.photo.upload;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class SettingsNavigateListener implements View.OnClickListener {
    public final UploadPhotosFragment fragment;

    public SettingsNavigateListener(UploadPhotosFragment uploadPhotosFragment, String permission) {
        this.fragment = uploadPhotosFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Activity activity = this.fragment.getActivity();
        intent.setData(Uri.fromParts("package", activity != null ? activity.getPackageName() : null, null));
        this.fragment.startActivity(intent);
    }
}
