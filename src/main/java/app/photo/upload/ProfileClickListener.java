/*
 * Dispatches clicks from the profile screen's views by index: ProfileFragment.initView assigns 0
 * to the avatar, 1 to following, 2 to fans, 3 to edit and 4 to the login button. The owner must be
 * a ProfileFragment, as every branch casts it.
 */
package app.photo.upload;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.activity.BaseFragment;
import app.store.AppPreferences;

import com.obnotro.jojorlite.views.activity.FansActivity;
import com.obnotro.jojorlite.views.activity.LoginActivity;
import com.obnotro.jojorlite.views.activity.settings.EditActivity;

public final class ProfileClickListener implements View.OnClickListener {
    public ProfileClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public final int index;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch(this.index) {
            case 0: {
                ((ProfileFragment)this.owner).openAnchorPage("");
                break;
            }
            case 1: {
                // getContext returns null once the fragment is detached, and then the launch is
                // skipped; 0 opens the following list and 1 the fans list.
                Context ctx = ((ProfileFragment)this.owner).getContext();
                if (ctx != null) {
                    FansActivity.launch(ctx, 0);
                }
                break;
            }
            case 2: {
                Context context = ((ProfileFragment)this.owner).getContext();
                if (context != null) {
                    FansActivity.launch(context, 1);
                }
                break;
            }
            case 3: {
                ((ProfileFragment)this.owner).openActivity(EditActivity.class, null);
                break;
            }
            case 4: {
                // Stored preferences are cleared before the login screen opens, and the host
                // activity is then finished so it leaves the back stack.
                AppPreferences.getInstance().edit().clearAll();
                ((ProfileFragment)this.owner).openActivity(LoginActivity.class, null);
                Activity activity = ((ProfileFragment)this.owner).getActivity();
                if(activity == null) {
                }
                else {
                    activity.finish();
                    return;
                }
                break;
            }
            default: {
                throw null;
            }
        }
    }
}
