/*
 * Handles each RxPermissions result for MainActivity by updating that permission's row in the
 * all-permissions dialog. A granted permission gets menu type 1 and a denied one gets type 2.
 */
package app.callback;

import com.tbruyelle.rxpermissions2.Permission;
import com.obnotro.jojorlite.views.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class PermissionResultConsumer implements Consumer<Permission> {
    public final MainActivity activity;

    @Override
    public void accept(Permission permission) {
        if (permission.granted) {
            this.activity.getAllPermissionDialog().setMenuType(this.activity.getPermissionName(permission.name), 1);
        } else if (permission.shouldShowRequestPermissionRationale) {
            this.activity.getAllPermissionDialog().setMenuType(this.activity.getPermissionName(permission.name), 2);
        } else {
            // A denial with no rationale to show, which on Android includes "don't ask again",
            // also opens showPermissionDialog with the raw permission name.
            this.activity.getAllPermissionDialog().setMenuType(this.activity.getPermissionName(permission.name), 2);
            MainActivity mainActivity = this.activity;
            String name = permission.name;
            Intrinsics.checkNotNullExpressionValue((Object) name, "t.name");
            mainActivity.showPermissionDialog(name);
        }
    }

    public PermissionResultConsumer(MainActivity activity) {
        this.activity = activity;
    }
}
