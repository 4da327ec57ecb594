/*
 * Parses a JSON reply for an anchor-page request into Response and toasts the server message only
 * when its code is 0. Other codes are ignored silently, and a null reply throws a
 * NullPointerException through the Kotlin intrinsics.
 */
package app.callback;

import app.network.ErrorObserver;

import com.blankj.utilcode.util.GsonUtils;
import com.obnotro.jojorlite.entity.Response;
import com.obnotro.jojorlite.views.activity.AnchorPageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AnchorPageResponseObserver extends ErrorObserver<String> {
    public final AnchorPageActivity activity;

    @Override
    public void onNext(String t) {
        if (t != null) {
            Response response = GsonUtils.getGson().fromJson(t, Response.class);
            if (response.getCode() == 0) {
                activity.showToast(response.getMsg());
            }
        } else {
            Intrinsics.throwJavaNpe("t");
            throw null;
        }
    }

    public AnchorPageResponseObserver(AnchorPageActivity activity) {
        this.activity = activity;
    }
}
