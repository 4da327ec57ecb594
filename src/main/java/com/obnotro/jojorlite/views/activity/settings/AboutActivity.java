/*
 * Shows a fixed about screen: a toolbar titled with the about string, whose back arrow closes the
 * activity, and a label holding the app's version name with a "V" in front. The layout resource is
 * set when the object is built and handed to BaseActivity through getLayoutId.
 */
package com.obnotro.jojorlite.views.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.activity.BaseActivity;
import app.databinding2.ToolBarBaseBinding2;
import app.databinding2.ToolbarHostBinding;

import com.blankj.utilcode.util.AppUtils;

import com.obnotro.jojorlite.R;

public final class AboutActivity extends BaseActivity<ToolbarHostBinding> {
    public final int layoutId;

    public AboutActivity() {
        layoutId = R.layout.activity_about;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // Toolbar.
        ToolBarBaseBinding2 binding = getBinding().toolBar;
        TextView tvTitle = binding.tvTitle;
        tvTitle.setText(getString(R.string.about));
        Toolbar toolbar = binding.toolBar;
        toolbar.setNavigationIcon(R.drawable.icon_back_arrow);
        // The back arrow only finishes this activity and returns nothing to the caller.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                finish();
            }
        });

        // Version.
        TextView tvVersion = getBinding().tvVersion;
        tvVersion.setText("V" +AppUtils.getAppVersionName());
    }
}
