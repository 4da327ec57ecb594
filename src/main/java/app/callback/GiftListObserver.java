/*
 * Fills the anchor page's gift list from a GiftData reply. A non-empty list goes to the activity's
 * giftListAdapter. An error reply runs the base ErrorObserver handling and then toasts the error
 * message.
 */
package app.callback;

import android.view.View;
import android.widget.LinearLayout;

import app.activity.BaseActivity;
import app.databinding2.ProfileBinding;
import app.network.ErrorObserver;

import com.obnotro.jojorlite.entity.ErrorInfo;
import com.obnotro.jojorlite.entity.GiftData;
import com.obnotro.jojorlite.views.activity.AnchorPageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GiftListObserver extends ErrorObserver<GiftData> {
    public final AnchorPageActivity activity;

    @Override
    public void handleErrorInfo(ErrorInfo errorInfo) {
        try {
            // The base handling runs first, so the toast comes after whatever ErrorObserver does
            // for the error.
            super.handleErrorInfo(errorInfo);
            BaseActivity baseActivity = activity;
            String errorMsg = errorInfo.getErrorMsg();
            // Throws if the error message is null instead of passing null to showToast.
            Intrinsics.checkNotNullExpressionValue((Object) errorMsg, "errorInfo.errorMsg");
            baseActivity.showToast(errorMsg);
        } catch (Throwable error) {
            // rethrow lets any throwable from the base handler propagate as-is, without wrapping.
            throw rethrow(error);
        }
    }

    @Override
    public void onNext(GiftData t) {
        if (t != null) {
            // An empty list hides the gift section instead of showing an empty adapter.
            if (t.getList().isEmpty()) {
                LinearLayout linearLayout = ((ProfileBinding) activity.getBinding()).lvViewGift;
                Intrinsics.checkNotNullExpressionValue((Object) linearLayout, "binding.lvViewGift");
                linearLayout.setVisibility(View.GONE);
                return;
            }
            // Replaces the adapter's data; visibility is not touched here, so a section hidden by
            // an earlier empty reply stays hidden.
            activity.giftListAdapter.setList(t.getList());
            return;
        }
        Intrinsics.throwJavaNpe("t");
        throw null;
    }

    public GiftListObserver(AnchorPageActivity activity) {
        this.activity = activity;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
