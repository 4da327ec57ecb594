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
import app.util.SegmentedTabProvider;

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
    public final int layoutId;
    public final UploadPhotosAdapter photoAdapter;

    public UploadPhotosFragment() {
        layoutId = R.layout.fragment_upload_photos;
        photoAdapter = new UploadPhotosAdapter();
    }

    public static final void uploadPhoto(UploadPhotosFragment uploadPhotosFragment, String str) {
        if (str != null && str.length() == 0) {
            String string = uploadPhotosFragment.getString(R.string.upload_failed);
            uploadPhotosFragment.showToast(string);
            return;
        }
        // The server answers with the full updated photo list, so PhotoListObserver replaces the
        // adapter contents instead of appending.
        Observable map = RxHttp.postEncryptJson("/user/my/upload_photo").add("photo", str).asResponse(PhotoData.class);
        // Only a non-empty string reaches the request here. An empty string shows the toast and
        // stops. A null string is not caught by the check and is posted as the "photo" value.
        RxExtKt.autoDisposeOnMain(map, uploadPhotosFragment).subscribe(new PhotoListObserver(uploadPhotosFragment));
    }

    /**
     * The index sent is the adapter position of the tapped item. It stays correct only while the
     * server's list order matches the adapter order.
     */
    public static final void deletePhoto(UploadPhotosFragment uploadPhotosFragment, int index) {
        Observable map = RxHttp.postEncryptJson("/user/my/delete_photo").add("index", Integer.valueOf(index)).asString();
        Observable compose = map.compose(new IoToMainTransformer(uploadPhotosFragment, ""));
        // Disposed along with this fragment, so a delete that finishes after the view is gone does
        // not touch it.
        RxExtKt.autoDispose(compose, uploadPhotosFragment).subscribe(new DeletePhotoObserver2(uploadPhotosFragment));
    }

    @Override
    public void initData(Bundle bundle) {
        // Fetches the current photo list on load. The adapter and the counter start from the
        // server state.
        Observable map = RxHttp.postEncryptJson("/user/get/photo/list/and/video").asResponse(PhotoData.class);
        Observable compose = map.compose(new IoToMainTransformer(this, ""));
        RxExtKt.autoDispose(compose, this).subscribe(new ErrorObserver() {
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
        // The photo grid uses three columns with item spacing added by the decoration.
        RecyclerView recyclerView = getBinding().recyclerView;
        Context context = recyclerView.getContext();
        recyclerView.addItemDecoration(new SegmentedTabProvider(context, 8.0f, 16.0f, ContextCompat.getColor(recyclerView.getContext(), R.color.item_spacing)));
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setAdapter(this.photoAdapter);
        // Only taps on these two child views reach the listener. Any id other than iv_photo is
        // treated as the delete button.
        this.photoAdapter.addChildClickViewIds(R.id.iv_photo, R.id.iv_delete);
        this.photoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View itemView, int position) {
                if (itemView.getId() == R.id.iv_photo) {
                    // Open the full-screen viewer at the tapped photo
                    ArrayList<String> list = new ArrayList<>();
                    // The viewer gets every photo URL in adapter order. With the tapped position
                    // as "index", it opens on that photo.
                    Iterator<Photo> iterator = photoAdapter.getData().iterator();
                    while (iterator.hasNext()) {
                        list.add(iterator.next().getPhoto());
                    }
                    FragmentManager fragmentManager = getFragmentManager();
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
                    if (fragmentManager != null) {
                        TipsDialog dialog = TipsDialog.create(fragmentManager);
                        String string = getString(R.string.tips);
                        dialog.setTitle(string);
                        String string1 = getString(R.string.delete_photo_message);
                        dialog.message = string1;
                        String string2 = getString(R.string.cancel);
                        TipsDialog.setCancelButton(dialog, string2, null, 2);
                        String string3 = getString(R.string.delete);
                        View.OnClickListener confirmListener = new View.OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                // Deletion is sent only after the user confirms. Cancelling does
                                // nothing.
                                UploadPhotosFragment.deletePhoto(UploadPhotosFragment.this, position);
                            }
                        };
                        dialog.buttonVisible = true;
                        dialog.rightText = string3;
                        dialog.rightListener = confirmListener;
                        dialog.show();
                    }
                }
            }
        });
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
            // Both picker request codes come back with the same kind of result, so they share one
            // path.
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(intent);
                // Only the first selected item is uploaded. This call throws if the result list is
                // empty.
                LocalMedia first = CollectionsKt.first(obtainMultipleResult);
                String str = "";
                // Path priority is cropped, then compressed, then original. The first non-empty
                // one is used. If all three are empty, nothing is uploaded.
                if (first.getCutPath().length() > 0) {
                    str = first.getCutPath();
                } else if (first.getCompressPath().length() > 0) {
                    str = first.getCompressPath();
                } else if (first.getOriginalPath().length() > 0) {
                    str = first.getOriginalPath();
                }
                if (str.length() > 0) {
                    // The loading indicator stays up until the transfer listener reports the end
                    // of the upload.
                    RxExtKt.showLoading(this);
                    TransferObserver uploadHelper = S3TransferUtils.upload(FileUtils.getFileByPath(str));
                    // The listener gets the observer itself so it can read the transfer state when
                    // called.
                    uploadHelper.setTransferListener(new UploadTransferListener(this, uploadHelper));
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

    public static final void updateCount(UploadPhotosFragment uploadPhotosFragment) {
        // The limit is nine photos. At nine or more the add tile is hidden, below nine it shows
        // again.
        FrameLayout frameLayout = uploadPhotosFragment.getBinding().lvAdd;
        frameLayout.setVisibility(uploadPhotosFragment.photoAdapter.getData().size() >= 9 ? View.GONE : View.VISIBLE);
        TextView textView = uploadPhotosFragment.getBinding().tvNumber;
        // For example, four photos give "4/9".
        textView.setText(new StringBuilder().append(uploadPhotosFragment.photoAdapter.getData().size()).append("/9").toString());
    }

    public static final void showPickerDialog(UploadPhotosFragment uploadPhotosFragment) {
        String[] strArr = new String[2];
        String string = uploadPhotosFragment.getString(R.string.take_photo);
        strArr[0] = string;
        String string2 = uploadPhotosFragment.getString(R.string.choose_album);
        strArr[1] = string2;
        // The menu has two entries, built from the two strings in this order. PermissionRequester
        // acts on the choice.
        CoinSelectDialog newInstance = CoinSelectDialog.newInstance(CollectionsKt.arrayListOf(strArr), new PermissionRequester(uploadPhotosFragment));
        FragmentManager fragmentManager = uploadPhotosFragment.getFragmentManager();
        // Each dialog here is shown only when a fragment manager exists. Otherwise the request is
        // dropped silently.
        if (fragmentManager != null) {
            newInstance.show(fragmentManager.beginTransaction(), "");
        }
    }

    public static final void showPermissionDialog(UploadPhotosFragment uploadPhotosFragment, String str) {
        FragmentManager fragmentManager = uploadPhotosFragment.getFragmentManager();
        if (fragmentManager != null) {
            PermissionDialog create = PermissionDialog.create(fragmentManager);
            String str2 = "";
            // 463403621 and 1831139720 are the hash codes of the CAMERA and RECORD_AUDIO permission names
            String string = str.hashCode() != 463403621 ? str.hashCode() != 1831139720 ? "" : !str.equals("android.permission.RECORD_AUDIO") ? str2 : uploadPhotosFragment.getString(R.string.microphone) : !str.equals("android.permission.CAMERA") ? str2 : uploadPhotosFragment.getString(R.string.camera);
            create.title = string;
            String message;
            // The message follows the same rule as the title, picking a camera text or a
            // microphone text.
            if (str.hashCode() != 463403621) {
                message = str.hashCode() != 1831139720 ? "" : !str.equals("android.permission.RECORD_AUDIO") ? str2 : uploadPhotosFragment.getString(R.string.permission_microphone_message);
            } else if (!str.equals("android.permission.CAMERA")) {
                message = str2;
            } else {
                message = uploadPhotosFragment.getString(R.string.permission_camera_message);
            }
            create.message = message;
            String string2 = uploadPhotosFragment.getString(R.string.open_settings);
            SettingsNavigateListener settingsNavigateListener = new SettingsNavigateListener(uploadPhotosFragment, str);
            create.buttonText = string2;
            // The button opens this app's system settings page so the user can grant the
            // permission there.
            create.confirmListener = settingsNavigateListener;
            create.show();
        }
    }
}
