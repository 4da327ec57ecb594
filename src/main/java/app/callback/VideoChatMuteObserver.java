/*
 * Applies the reply to a microphone toggle in video chat. muted is the requested state: true sets
 * micEnabled to false and shows the muted icon, and false sets it to true and shows the mic-on
 * icon. The server message is toasted afterwards.
 */
package app.callback;

import app.databinding2.GiftPanelBinding;
import app.network.ErrorObserver;

import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.jojorlite.entity.Response;
import com.obnotro.jojorlite.views.activity.VideoChatActivity;

import kotlin.jvm.internal.Intrinsics;
import com.obnotro.jojorlite.R;

public final class VideoChatMuteObserver extends ErrorObserver<String> {
    public final VideoChatActivity activity;
    public final boolean muted;

    @Override
    public void onNext(String t) {
        if (t != null) {
            // The response code is not checked, so the icon and flag change on any non-null reply.
            Response response = GsonUtils.getGson().fromJson(t, Response.class);
            if (muted) {
                activity.micEnabled = false;
                ((GiftPanelBinding) activity.getBinding()).ivFollow.setImageResource(R.drawable.ic_mic_muted);
            } else {
                ((GiftPanelBinding) activity.getBinding()).ivFollow.setImageResource(R.drawable.ic_mic_on);
                activity.micEnabled = true;
            }
            activity.showToast(response.getMsg());
        } else {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
    }

    public VideoChatMuteObserver(VideoChatActivity activity, boolean muted) {
        this.activity = activity;
        this.muted = muted;
    }
}
