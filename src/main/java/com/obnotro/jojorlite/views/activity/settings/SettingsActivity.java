/*
 * Settings menu whose toolbar back button and five rows each get a SettingsClickListener, with its
 * index choosing the action. logout posts to the logout endpoint through the same
 * IoToMainTransformer and autoDispose chain the nickname save uses. SettingsLogoutObserver handles
 * the result.
 */
package com.obnotro.jojorlite.views.activity.settings;

import android.os.Bundle;

import app.activity.BaseActivity;
import app.databinding2.ConstraintsBinding;
import app.databinding2.ToolBarLayoutBinding;
import app.callbacks.settings.SettingsLogoutObserver;
import app.ext.RxExtKt;
import app.util.IoToMainTransformer;

import com.obnotro.jojorlite.R;

import io.reactivex.Observable;

import rxhttp.wrapper.param.RxHttp;

/**
 * Desc 设置页面管理
 */
public final class SettingsActivity extends BaseActivity<ConstraintsBinding> {
    public final int layoutId = R.layout.activity_settings;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        ToolBarLayoutBinding tbinding = getBinding().toolBar;
        tbinding.tvTitle.setText(getString(R.string.settings));
        tbinding.toolBar.setNavigationIcon(R.drawable.ic_back_arrow);
        // These indexes must match the switch in SettingsClickListener. Screen order and index
        // order differ: viewAbout is index 4, and tvLogin triggers logout.
        tbinding.toolBar.setNavigationOnClickListener(new SettingsClickListener(0, this));
        getBinding().viewLanguage.setOnClickListener(new SettingsClickListener(1, this));
        getBinding().viewPrivacy.setOnClickListener(new SettingsClickListener(2 ,this));
        getBinding().viewService.setOnClickListener(new SettingsClickListener(3, this));
        getBinding().viewAbout.setOnClickListener(new SettingsClickListener(4, this));
        getBinding().tvLogin.setOnClickListener(new SettingsClickListener(5, this));
    }

    /**
     * Static so SettingsClickListener can call it with its receiver. The request has no body
     * fields, and the subscription is bound to the activity's lifecycle through autoDispose.
     */
    public static final void logout(SettingsActivity activity) {
        Observable observable = RxHttp.postEncryptJson("/user/logout").asString();
        Observable composed = observable.compose(new IoToMainTransformer<>(activity, ""));
        RxExtKt.autoDispose(composed, activity).subscribe(new SettingsLogoutObserver(activity));
    }

}
