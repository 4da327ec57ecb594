/*
 * Lets the user pick one short video, upload it and a preview frame through the S3 transfer
 * utility, register both with the server, and then show, play or delete the result. Picking goes
 * through a storage permission request and the gallery, whose result returns in onActivityResult
 * and starts uploadVideo with type 1. When that transfer completes, extractPreview saves a JPEG
 * frame and uploadVideo runs again with type 2; when that completes, both URLs are posted and the
 * reply reaches showVideoInfo through VideoInfoObserver. initData also feeds showVideoInfo, and
 * videoUrl and previewPath carry state between these steps.
 */
package app.photo.upload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;

import app.activity.BaseFragment;
import app.databinding2.ProfileBaseBinding;
import app.ext.RxExtKt;
import app.network.ErrorObserver;
import app.store.AppPreferences;
import app.util.GlideImageEngine;
import app.util.IoToMainTransformer;
import app.util.S3TransferUtils;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obnotro.jojorlite.entity.PhotoData;
import com.obnotro.jojorlite.entity.VideoInfo;
import com.obnotro.jojorlite.views.activity.VideoActivity;
import com.obnotro.jojorlite.views.dialog.TipsDialog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;

import rxhttp.wrapper.param.RxHttp;
import com.obnotro.jojorlite.R;

public final class VideoUploadFragment extends BaseFragment<ProfileBaseBinding> {

  /**
   * Set from a finished type-1 upload or from server data in showVideoInfo; read by the play
   * button and the type-2 post.
   */
  public String videoUrl;

  /**
   * Holds the local JPEG path after extractPreview, then the uploaded preview URL once the type-2
   * transfer completes.
   */
  public String previewPath;

  public final int layoutId = R.layout.fragment_upload_video;

  public VideoUploadFragment() {
  }

  @Override
  public int getLayoutId() {
    return this.layoutId;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // CHOOSE_REQUEST matches the forResult code used when opening the gallery;
    // other results are ignored.
    if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
      // The gallery runs in single-selection mode, so only the first item is used; its real path
      // starts the video upload as type 1.
      List selectList = PictureSelector.obtainMultipleResult(data);
      LocalMedia first = (LocalMedia) CollectionsKt.first(selectList);
      String path = first.getRealPath();
      this.uploadVideo(path, 1);
    }

  }

  @Override
  public void initView(View view, Bundle savedInstanceState) {
    this.getBinding().lvAdd.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Storage read permission is needed before the gallery can list videos.
        Observable permissionRequest = (new RxPermissions(VideoUploadFragment.this)).request(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        Consumer openGallery = new Consumer() {
          @Override
          public void accept(Object granted) {
            // A denied request ends here with no gallery and no message.
            if (!(Boolean) granted) {
              return;
            }
            // Opens the video gallery for one item, without the camera entry, limited by
            // videoMaxSecond to 20; the result returns to onActivityResult under CHOOSE_REQUEST.
            PictureSelector.create(VideoUploadFragment.this).openGallery(PictureMimeType.ofVideo()).selectionMode(PictureConfig.SINGLE).imageEngine(GlideImageEngine.getInstance()).previewVideo(true).isCamera(false).videoMaxSecond(20).isEnableCrop(true).cutOutQuality(50).forResult(PictureConfig.CHOOSE_REQUEST);
          }
        };
        permissionRequest.subscribe(openGallery);
      }
    });
    this.getBinding().ivDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Without a fragment manager no dialog is shown and nothing is deleted.
        FragmentManager fragmentManager = VideoUploadFragment.this.getFragmentManager();
        if (fragmentManager != null) {
          TipsDialog dialog = TipsDialog.create(fragmentManager);
          String title = VideoUploadFragment.this.getString(R.string.tips);
          dialog.setTitle(title);
          String message = VideoUploadFragment.this.getString(R.string.delete_video_message);
          dialog.message = message;
          String cancelText = VideoUploadFragment.this.getString(R.string.cancel);
          TipsDialog.setCancelButton(dialog, cancelText, null, 2);
          String confirmText = VideoUploadFragment.this.getString(R.string.delete);
          View.OnClickListener confirmListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
              // The delete request is sent only from the dialog's confirm button; cancel passes a
              // null listener.
              deleteVideo(VideoUploadFragment.this);
            }
          };
          dialog.buttonVisible = true;
          dialog.rightText = confirmText;
          dialog.rightListener = confirmListener;
          dialog.show();
        }

      }
    });
    this.getBinding().ivVideo.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        Context context = VideoUploadFragment.this.getContext();
        if (context != null) {
          String url = VideoUploadFragment.this.videoUrl;
          // videoUrl is set by showVideoInfo or a finished type-1 upload; a tap before either
          // throws NullPointerException.
          if (url == null) {
            throw new NullPointerException();
          }

          VideoActivity.start(context, url);
        }

      }
    });
  }

  /**
   * type 1 uploads the chosen video; type 2 uploads its preview image and then registers both with
   * the server. A loading view is shown for each transfer.
   */
  public final void uploadVideo(final String filePath, final int type) {
    RxExtKt.showLoading(this);
    final TransferObserver transferObserver = S3TransferUtils.upload(FileUtils.getFileByPath(filePath));
    transferObserver.setTransferListener(new TransferListener() {
      @Override
      public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
      }

      @Override
      public void onStateChanged(int id, TransferState state) {
        TransferObserver observer = transferObserver;
        // The id check ties events to this listener's own transfer; only COMPLETED advances the
        // flow.
        if (observer != null && id == observer.getId() && state == TransferState.COMPLETED) {
          // Dismissed before the follow-up upload, which shows loading again for the type-2
          // transfer.
          VideoUploadFragment.this.dismissLoading();
          if (type == 1) {
            VideoUploadFragment.this.videoUrl = S3TransferUtils.getUrl(transferObserver);
            // An empty result means no frame was saved; then only videoUrl is set and nothing is
            // posted.
            if (extractPreview(VideoUploadFragment.this, filePath).length() > 0) {
              VideoUploadFragment fragment = VideoUploadFragment.this;
              fragment.uploadVideo(extractPreview(fragment, filePath), 2);
            }
          } else {
            // Replaces the local path left by extractPreview with the uploaded URL.
            VideoUploadFragment.this.previewPath = S3TransferUtils.getUrl(transferObserver);
            VideoUploadFragment fragment = VideoUploadFragment.this;
            String video = fragment.videoUrl;
            if (video == null) {
              throw new NullPointerException();
            }

            String preview = fragment.previewPath;
            if (preview == null) {
              throw new NullPointerException();
            }

            // Both URLs go to the server in one encrypted JSON post; the reply is parsed as
            // VideoInfo.
            Observable obs = RxHttp.postEncryptJson("/user/my/upload_video").add("video", video).add("preview", preview).asResponse(VideoInfo.class);
            // Subscription is disposed with the fragment's lifecycle, and the reply is delivered
            // on the main thread.
            RxExtKt.autoDisposeOnMain(obs, fragment).subscribe(new VideoInfoObserver(fragment));
          }
        }

        // A failed transfer is logged and the loading view closed; no retry follows.
        if (state == TransferState.FAILED) {
          LogUtils.e("AWS FAILED");
          VideoUploadFragment.this.dismissLoading();
        }

      }

      @Override
      public void onError(int id, Exception ex) {
        // Transfer errors are only logged; the loading view is closed so the page stays usable.
        LogUtils.e(String.valueOf(ex));
        VideoUploadFragment.this.dismissLoading();
      }
    });
  }

  /**
   * Sends the delete request with no parameters; the string reply goes to DeletePhotoObserver with
   * the fragment.
   */
  public static final void deleteVideo(VideoUploadFragment fragment) {
    Observable obs = RxHttp.postEncryptJson("/user/my/delete_video").asString();
    Observable transformed = obs.compose(new IoToMainTransformer<>(fragment, ""));
    RxExtKt.autoDispose(transformed, fragment).subscribe(new DeletePhotoObserver(fragment));
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Loads the saved profile data on start; only its video_info part is used here.
    Observable obs = RxHttp.postEncryptJson("/user/get/photo/list/and/video").asResponse(PhotoData.class);
    String message = "";
    Observable transformed = obs.compose(new IoToMainTransformer<>(this, message));
    RxExtKt.autoDispose(transformed, this).subscribe(new ErrorObserver() {
      @Override
      public void onNext(Object t) {
        PhotoData data = (PhotoData) t;
        showVideoInfo(VideoUploadFragment.this, data.getVideo_info());
      }
    });
  }

  /**
   * A c_time of 0 leaves the add layout visible, as when no video is stored. Otherwise the add
   * button and tips hide, the video area shows with the preview image, and videoUrl is set for
   * playback.
   */
  public static final void showVideoInfo(VideoUploadFragment fragment, VideoInfo info) {
    try {
      if (info.getC_time() != 0L) {
        FrameLayout addLayout = fragment.getBinding().lvAdd;
        addLayout.setVisibility(View.GONE);
        TextView uploadTips = fragment.getBinding().uploadTips;
        uploadTips.setVisibility(View.GONE);
        ViewGroup videoLayout = fragment.getBinding().lvVideo;
        videoLayout.setVisibility(View.VISIBLE);
        Object url = info.getPreview();
        ImageView imageView = fragment.getBinding().ivVideo;
        RxExtKt.loadImg(fragment.requireContext(), url, imageView, 0);

        TextView stateText = fragment.getBinding().tvState;
        // The state label shows for every status except 2.
        stateText.setVisibility(info.getStatus() != 2 ? View.VISIBLE : View.GONE);
        TextView numberText = fragment.getBinding().tvNumber;
        // The page holds one video, so the counter is fixed at one of one.
        numberText.setText("1/1");
        fragment.videoUrl = info.getVideo();
      }
    } catch (Throwable thrown) {
      // Rethrows unchanged, including checked exceptions.
      throw sneakyThrow(thrown);
    }

  }

  /**
   * Grabs one frame from the video file, writes it as a JPEG into the app cache's preview folder,
   * and returns that path, or an empty string when the frame could not be saved. The file name is
   * the stored uid after its last slash: uid "abc/42" gives index 3, substring "42", then
   * "42.jpg"; a uid with no slash gives index -1 and keeps the whole uid.
   */
  public static final String extractPreview(VideoUploadFragment fragment, String originPath) {
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    retriever.setDataSource(originPath);
    // Without a time argument the retriever picks the frame; it may return null, which is handled
    // below.
    Bitmap frame = retriever.getFrameAtTime();
    try {
      // release can declare IOException; the frame is already held, so the error is only printed.
      retriever.release();
    } catch (IOException e) {
      e.printStackTrace();
    }
    String uid = AppPreferences.Companion.getInstance().getUid();
    int slashIndex = uid.lastIndexOf("/");
    String fileName = uid.substring(slashIndex + 1, uid.length());
    if (!fileName.endsWith(".jpg")) {
      fileName = fileName + ".jpg";
    }

    String path = PathUtils.getInternalAppCachePath() + File.separator + "preview" + File.separator + fileName;
    // Set before saving, so it keeps this path even when the save fails.
    fragment.previewPath = path;
    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    File file = FileUtils.getFileByPath(path);
    // Stays false on every failure branch, which makes the method return an empty string.
    boolean saved = false;
    // Save the first video frame as a JPEG preview
    if (frame == null || frame.getWidth() == 0 || frame.getHeight() == 0) {
      Log.e("ImageUtils", "bitmap is empty.");
    } else if (frame.isRecycled()) {
      Log.e("ImageUtils", "bitmap is recycled.");
    } else if (!FileUtils.createFileByDeleteOldFile(file)) {
      Log.e("ImageUtils", "create or delete file <" + file + "> failed.");
    } else {
      OutputStream stream = null;
      try {
        stream = new BufferedOutputStream(new FileOutputStream(file));
        // Full quality, 100, for the JPEG; compress reports whether writing succeeded.
        saved = frame.compress(format, 100, stream);
      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        if (stream != null) {
          try {
            stream.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }

    String result;
    if (saved) {
      result = fragment.previewPath;
      if (result == null) {
        throw new NullPointerException();
      }
    } else {
      result = "";
    }

    return result;
  }

  @Override
  public void releaseResources() {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at run time, so the original throwable propagates unchanged; the
    // RuntimeException return type lets callers write throw sneakyThrow(...) to satisfy the
    // compiler.
    throw (T) thrown;
  }
}
