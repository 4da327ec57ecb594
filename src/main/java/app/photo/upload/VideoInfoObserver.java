/*
 * Receives the server's reply to the video registration post, casts it to VideoInfo and hands it
 * with the captured fragment to showVideoInfo, which updates the page.
 */
package app.photo.upload;

import app.network.ErrorObserver;
import com.obnotro.jojorlite.entity.VideoInfo;

public final class VideoInfoObserver extends ErrorObserver {
  public final VideoUploadFragment fragment;

  @Override
  public void onNext(Object t) {
    VideoUploadFragment.showVideoInfo(this.fragment, (VideoInfo) t);
  }

  public VideoInfoObserver(VideoUploadFragment fragment) {
    this.fragment = fragment;
  }
}
