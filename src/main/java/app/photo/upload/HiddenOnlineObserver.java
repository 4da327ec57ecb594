/*
 * Handles the reply to a request that sets the user's hidden-online state from the profile menu
 * switch. online is the switch state that was requested. On an error or a non-zero code the switch
 * is put back to the opposite state. On success the stored user info is updated and the switch is
 * set from the stored value. The loading indicator is dismissed on both the error path and the
 * result path.
 */
package app.photo.upload;

import app.network.ErrorObserver;
import app.store.AppPreferences;
import com.blankj.utilcode.util.GsonUtils;

import com.google.gson.Gson;
import com.obnotro.jojorlite.entity.ErrorInfo;
import com.obnotro.jojorlite.entity.Response;
import com.obnotro.jojorlite.entity.UserInfo;
import com.obnotro.jojorlite.views.adapter.MenuAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * 隐身设置
 */
public final class HiddenOnlineObserver extends ErrorObserver {

    /**
     * Profile fragment whose loading indicator, menu switch and toast this observer drives.
     */
    public final ProfileFragment presenter;
    /**
     * Switch state the request was sent for; its negation is the state to roll back to.
     */
    public final boolean online;

    @Override
    public void handleErrorInfo( ErrorInfo errorInfo) throws Exception {
        // A null errorInfo falls to the parameter check, which throws. Otherwise the base handling
        // runs first, then the UI is reset.
        if (errorInfo != null) {
            super.handleErrorInfo(errorInfo);
            this.presenter.dismissLoading();
            // Turns the switch back to !online.
            this.presenter.menuAdapter.setSwitchChecked(!this.online);
        } else {
            Intrinsics.checkParameterIsNotNull(errorInfo, "errorInfo");
        }
    }

    @Override
    public void onNext( Object t) {
        if (t != null) {
            this.presenter.dismissLoading();
            Gson gson = GsonUtils.getGson();

            Response res = gson.fromJson((String) t, Response.class);
            // Code 0 means the change was accepted. Any other code only rolls the switch back and
            // shows no toast.
            if (res.getCode() == 0) {
                AppPreferences p = AppPreferences.Companion.getInstance();
                UserInfo u = p.getUserInfo();
                if (u != null) {
                    // A stored 1 means hidden, so the switch is checked when the
                    // stored value is 0.
                    u.setHidden_online(!this.online ? 1 : 0);
                }

                // Example: online true stores 0, so the test below gives checked = true, while
                // online false stores 1 and gives false. With no stored user, setUserInfo receives
                // null and the switch ends unchecked.
                p.setUserInfo(u);
                MenuAdapter adapter = this.presenter.menuAdapter;
                boolean checked;
                if (u != null && u.getHidden_online() == 0) {
                    checked = true;
                } else {
                    checked = false;
                }

                adapter.setSwitchChecked(checked);
                this.presenter.showToast(res.getMsg());
            } else {
                this.presenter.menuAdapter.setSwitchChecked(!this.online);
            }
        } else {
            Intrinsics.checkParameterIsNotNull(t, "t");
        }
    }

    public HiddenOnlineObserver(ProfileFragment presenter, boolean online) {
        super();
        this.presenter = presenter;
        this.online = online;
    }
}
