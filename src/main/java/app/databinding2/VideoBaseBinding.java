/*
 * Abstract binding that holds only the VideoView of a layout, which a subclass passes in after
 * view mapping.
 */
package app.databinding2;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoBaseBinding extends ViewDataBinding {
  public final VideoView videoView;

  public VideoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }
}
