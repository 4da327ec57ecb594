/*
 * Shows the user's uploaded photos in a three-column grid capped at nine and keeps it in step with
 * the server. initData loads the list into photoAdapter, and each list change is followed by
 * updateCount, which sets the add tile and the count label. Tapping a photo opens a full-screen
 * viewer; tapping its delete icon asks for confirmation and then posts its position through
 * deletePhoto. The add tile opens a camera-or-album menu, and the picked image comes back in
 * onActivityResult and goes to S3 through S3TransferUtils. uploadPhoto posts a photo URL and
 * refills the grid from the reply.
 */
package app.photo.upload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.BaseFragment;
import app.databinding2.RecyclerBaseBinding;
import app.dialog.coin.CoinSelectDialog;
import app.dialog.coin.PhotoViewerDialog;
import app.ext.RxExtKt;
import app.network.ErrorObserver;
import app.util.IoToMainTransformer;
import app.util.S3TransferUtils;
import app.util.PhotoGridDividerDecoration;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.obnotro.jojorlite.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.obnotro.jojorlite.entity.Photo;
import com.obnotro.jojorlite.entity.PhotoData;
import com.obnotro.jojorlite.views.adapter.UploadPhotosAdapter;
import com.obnotro.jojorlite.views.dialog.PermissionDialog;
import com.obnotro.jojorlite.views.dialog.TipsDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import rxhttp.wrapper.param.RxHttp;

public final class UploadPhotosFragment extends BaseFragment<RecyclerBaseBinding> {
    /**
     * Layout resource returned by getLayoutId; set once in the constructor.
     */
    public final int layoutId;
    /**
     * Holds the photos shown in the grid. Its data size drives the nine-photo limit in
     * updateCount, and its positions are the indexes that deletePhoto sends.
     */
    public final UploadPhotosAdapter photoAdapter;

    public UploadPhotosFragment() {
        layoutId = R.layout.fragment_upload_photos;
        photoAdapter = new UploadPhotosAdapter();
    }

    /**
     * Registers a photo URL with the server. An empty URL only shows the failure toast and sends
     * no request. The reply goes to PhotoListObserver, which replaces the grid list and updates
     * the count.
     */
    public static final void uploadPhoto(UploadPhotosFragment uploadPhotosFragment, String photoUrl) {
        if (photoUrl != null && photoUrl.length() == 0) {
            String message = uploadPhotosFragment.getString(R.string.upload_failed);
            uploadPhotosFragment.showToast(message);
            return;
        }
        // The reply is parsed as PhotoData because PhotoListObserver casts each item to that type.
        Observable request = RxHttp.postEncryptJson("/user/my/upload_photo").add("photo", photoUrl).asResponse(PhotoData.class);
        RxExtKt.autoDisposeOnMain(request, uploadPhotosFragment).subscribe(new PhotoListObserver(uploadPhotosFragment));
    }

    /**
     * Sends the tapped grid position as the index, so it relies on the server's photo order
     * matching the adapter's order. The reply is read as a plain string and handed to
     * DeletePhotoObserver2.
     */
    public static final void deletePhoto(UploadPhotosFragment uploadPhotosFragment, int index) {
        Observable request = RxHttp.postEncryptJson("/user/my/delete_photo").add("index", Integer.valueOf(index)).asString();
        Observable transformed = request.compose(new IoToMainTransformer(uploadPhotosFragment, ""));
        RxExtKt.autoDispose(transformed, uploadPhotosFragment).subscribe(new DeletePhotoObserver2(uploadPhotosFragment));
    }

    @Override
    public void initData(Bundle bundle) {
        // Loads the current photo list and fills the grid. The anonymous observer below does the
        // same work as PhotoListObserver.
        Observable request = RxHttp.postEncryptJson("/user/get/photo/list/and/video").asResponse(PhotoData.class);
        Observable transformed = request.compose(new IoToMainTransformer(this, ""));
        RxExtKt.autoDispose(transformed, this).subscribe(new ErrorObserver() {
            @Override
            public void onNext(Object obj) {
                PhotoData photoData = (PhotoData) obj;
                photoAdapter.setList(photoData.getPhoto_list());
                UploadPhotosFragment.updateCount(UploadPhotosFragment.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void initView(View view, Bundle bundle) {
        RecyclerView recyclerView = getBinding().recyclerView;
        Context context = recyclerView.getContext();
        recyclerView.addItemDecoration(new PhotoGridDividerDecoration(context, 8.0f, 16.0f, ContextCompat.getColor(recyclerView.getContext(), R.color.item_spacing)));
        // Three columns, so the nine-photo limit fills exactly three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setAdapter(this.photoAdapter);
        // Only the photo image and the delete icon report child clicks. The listener below tells
        // them apart by view id and treats any id other than iv_photo as delete.
        this.photoAdapter.addChildClickViewIds(R.id.iv_photo, R.id.iv_delete);
        this.photoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View itemView, int position) {
                if (itemView.getId() == R.id.iv_photo) {
                    // Open the full-screen viewer at the tapped photo
                    ArrayList<String> list = new ArrayList<>();
                    // Collects every photo URL in adapter order, so the viewer can page through
                    // all of them starting at the tapped position; for example, tapping the third
                    // tile passes index 2.
                    Iterator<Photo> iterator = photoAdapter.getData().iterator();
                    while (iterator.hasNext()) {
                        list.add(iterator.next().getPhoto());
                    }
                    FragmentManager fragmentManager = getFragmentManager();
                    // getFragmentManager returns null when the fragment is not attached; in that
                    // case no viewer is opened.
                    if (fragmentManager != null) {
                        PhotoViewerDialog viewerDialog = new PhotoViewerDialog();
                        Bundle arguments = new Bundle();
                        arguments.putStringArrayList("IMAGE_URLS", list);
                        arguments.putInt("index", position);
                        viewerDialog.setArguments(arguments);
                        viewerDialog.show(fragmentManager.beginTransaction(), "dialog");
                    }
                } else {
                    // Ask before deleting the photo
                    FragmentManager fragmentManager = getFragmentManager();
                    // As with the viewer, no confirmation dialog is shown without a fragment
                    // manager, so the delete icon then does nothing.
                    if (fragmentManager != null) {
                        TipsDialog dialog = TipsDialog.create(fragmentManager);
                        String title = getString(R.string.tips);
                        dialog.setTitle(title);
                        String message = getString(R.string.delete_photo_message);
                        dialog.message = message;
                        String cancelText = getString(R.string.cancel);
                        TipsDialog.setCancelButton(dialog, cancelText, null, 2);
                        String confirmText = getString(R.string.delete);
                        View.OnClickListener confirmListener = new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                // Sends the position captured when the icon was tapped, not an
                                // identifier of the photo.
                                UploadPhotosFragment.deletePhoto(UploadPhotosFragment.this, position);
                            }
                        };
                        // The confirm button is set up through the dialog's fields rather than a
                        // setter, and all of them must be set before show.
                        dialog.buttonVisible = true;
                        dialog.rightText = confirmText;
                        dialog.rightListener = confirmListener;
                        dialog.show();
                    }
                }
            }
        });
        // Opens the take-photo or choose-album menu. updateCount hides this tile once nine photos
        // are listed.
        getBinding().lvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                UploadPhotosFragment.showPickerDialog(UploadPhotosFragment.this);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled pickers are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Album and camera results are handled the same way, and only the first selected item
            // is uploaded.
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                List<LocalMedia> selected = PictureSelector.obtainMultipleResult(intent);
                LocalMedia first = CollectionsKt.first(selected);
                // Prefers the cropped file, then the compressed one, then the original. For
                // example, with no crop path but a compressed path, the compressed file is
                // uploaded. If all three are empty, nothing is uploaded and no loading indicator
                // is shown.
                String path = "";
                if (first.getCutPath().length() > 0) {
                    path = first.getCutPath();
                } else if (first.getCompressPath().length() > 0) {
                    path = first.getCompressPath();
                } else if (first.getOriginalPath().length() > 0) {
                    path = first.getOriginalPath();
                }
                if (path.length() > 0) {
                    // A loading indicator is shown before the S3 transfer starts.
                    RxExtKt.showLoading(this);
                    TransferObserver transferObserver = S3TransferUtils.upload(FileUtils.getFileByPath(path));
                    // The listener gets the TransferObserver itself as well as the fragment, so it
                    // can refer to this transfer when its state or progress changes.
                    transferObserver.setTransferListener(new UploadTransferListener(this, transferObserver));
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void releaseResources() {
    }

    /**
     * Call this after every adapter list change so the tile and label match the data. For example,
     * five photos give a visible add tile and the label 5/9.
     */
    public static final void updateCount(UploadPhotosFragment uploadPhotosFragment) {
        // The limit is nine photos. At nine or more the add tile is hidden, below nine it shows
        // again.
        FrameLayout frameLayout = uploadPhotosFragment.getBinding().lvAdd;
        frameLayout.setVisibility(uploadPhotosFragment.photoAdapter.getData().size() >= 9 ? View.GONE : View.VISIBLE);
        TextView textView = uploadPhotosFragment.getBinding().tvNumber;
        textView.setText(new StringBuilder().append(uploadPhotosFragment.photoAdapter.getData().size()).append("/9").toString());
    }

    public static final void showPickerDialog(UploadPhotosFragment uploadPhotosFragment) {
        String[] options = new String[2];
        String takePhoto = uploadPhotosFragment.getString(R.string.take_photo);
        options[0] = takePhoto;
        String chooseAlbum = uploadPhotosFragment.getString(R.string.choose_album);
        options[1] = chooseAlbum;
        // The menu has two entries, built from the two strings in this order. PermissionRequester
        // acts on the choice.
        CoinSelectDialog dialog = CoinSelectDialog.newInstance(CollectionsKt.arrayListOf(options), new PermissionRequester(uploadPhotosFragment));
        FragmentManager fragmentManager = uploadPhotosFragment.getFragmentManager();
        // Without a fragment manager the menu is silently not shown.
        if (fragmentManager != null) {
            dialog.show(fragmentManager.beginTransaction(), "");
        }
    }

    /**
     * Builds a dialog's title and message from the permission name: camera strings for CAMERA,
     * microphone strings for RECORD_AUDIO, and empty strings for any other permission.
     */
    public static final void showPermissionDialog(UploadPhotosFragment uploadPhotosFragment, String permission) {
        FragmentManager fragmentManager = uploadPhotosFragment.getFragmentManager();
        if (fragmentManager != null) {
            PermissionDialog dialog = PermissionDialog.create(fragmentManager);
            String empty = "";
            // 463403621 and 1831139720 are the hash codes of the CAMERA and RECORD_AUDIO permission names
            String title = permission.hashCode() != 463403621 ? permission.hashCode() != 1831139720 ? "" : !permission.equals("android.permission.RECORD_AUDIO") ? empty : uploadPhotosFragment.getString(R.string.microphone) : !permission.equals("android.permission.CAMERA") ? empty : uploadPhotosFragment.getString(R.string.camera);
            dialog.title = title;
            String message;
            // Uses the same hash-then-equals test as the title to pick the matching explanation
            // text.
            if (permission.hashCode() != 463403621) {
                message = permission.hashCode() != 1831139720 ? "" : !permission.equals("android.permission.RECORD_AUDIO") ? empty : uploadPhotosFragment.getString(R.string.permission_microphone_message);
            } else if (!permission.equals("android.permission.CAMERA")) {
                message = empty;
            } else {
                message = uploadPhotosFragment.getString(R.string.permission_camera_message);
            }
            dialog.message = message;
            String buttonText = uploadPhotosFragment.getString(R.string.open_settings);
            // The dialog's single button opens this app's settings page through
            // SettingsNavigateListener.
            SettingsNavigateListener settingsNavigateListener = new SettingsNavigateListener(uploadPhotosFragment, permission);
            dialog.buttonText = buttonText;
            dialog.confirmListener = settingsNavigateListener;
            dialog.show();
        }
    }
}
