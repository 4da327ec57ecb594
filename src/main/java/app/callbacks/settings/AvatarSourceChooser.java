/*
 * Two-argument Kotlin function for choosing an avatar source on the edit screen. It requests the
 * permission that source needs and passes the grant result to an ImagePickConsumer in the matching
 * mode: 0 for the camera, 1 for the gallery.
 */
package app.callbacks.settings;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obnotro.jojorlite.views.activity.settings.EditActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AvatarSourceChooser extends Lambda implements Function2 {
    @Override
    public Object invoke(Object source, Object item) {
        // The generic entry unboxes the source to an int and casts the item to String before
        // delegating. An argument of the wrong type throws ClassCastException.
        this.invoke(((Number)source).intValue(), (String)item);
        return Unit.INSTANCE;
    }

    public final void invoke(int source, String item) {
        // 0 takes a photo with the camera, anything else picks from the gallery
        if (source == 0) {
            (new RxPermissions(this.activity))
                    .request(new String[]{"android.permission.CAMERA"})
                    .subscribe(new ImagePickConsumer(0, this));
        } else {
            (new RxPermissions(this.activity))
                    .request(new String[]{"android.permission.READ_EXTERNAL_STORAGE"})
                    .subscribe(new ImagePickConsumer(1, this));
        }
    }

    public AvatarSourceChooser(EditActivity activity) {
        // super(2) declares the arity as two, matching Function2.
        super(2);
        this.activity = activity;
    }

    public final EditActivity activity;
}
