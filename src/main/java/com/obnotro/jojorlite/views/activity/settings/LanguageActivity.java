/*
 * Lets the user pick an app language from a fixed list shown in a divided vertical list, starting
 * from the language code read through SPUtil. The toolbar's right button reads the adapter's
 * current selection and stores it under "language_select". It then applies the locale through
 * LocaleWrapper and launches the main screen.
 */
package com.obnotro.jojorlite.views.activity.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.BaseActivity;
import app.databinding2.RecyclerToolBarBaseBinding;
import app.databinding2.ToolBarBaseBinding2;
import app.prefs.SPUtil;
import app.util.LocaleWrapper;

import com.obnotro.jojorlite.R;
import com.obnotro.jojorlite.entity.LanguageData;
import com.obnotro.jojorlite.views.activity.MainActivity;
import com.obnotro.jojorlite.views.adapter.LanguageAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.fondesa.recyclerviewdivider.BaseDividerItemDecoration;
import com.fondesa.recyclerviewdivider.DividerBuilder;
import com.fondesa.recyclerviewdivider.DividerDecoration;

import kotlin.collections.CollectionsKt;

/**
 * Desc 语言设置页面
 */
public final class LanguageActivity extends BaseActivity<RecyclerToolBarBaseBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        ToolBarBaseBinding2 tbinding = getBinding().toolBar;
        tbinding.tvTitle.setText(getString(R.string.language));
        tbinding.tvRight.setText(getString(R.string.ok));
        tbinding.toolBar.setNavigationIcon(R.drawable.ic_back_arrow);
        tbinding.toolBar.setNavigationOnClickListener(v -> finish());
        // The stored language code is handed to the adapter before any rows are set, so it is in
        // place when the list is filled at the end of this method.
        int language = SPUtil.getInstance(this).getLanguage();
        final LanguageAdapter adapter = new LanguageAdapter(language);
        getBinding().toolBar.tvRight.setOnClickListener(v -> {
            // The selection is read when OK is tapped, not at setup, so whatever the adapter holds
            // at that moment is what gets saved.
            int newVal = adapter.selectedSort;
            // Store the chosen language, then restart into the main screen
            SharedPreferences.Editor editor = SPUtil.getInstance(this).preferences.edit();
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // next step can already read newVal from this preferences object.
            editor.putInt("language_select", newVal);
            editor.apply();
            LocaleWrapper.apply(this);
            MainActivity.launch(LanguageActivity.this);
        });

        RecyclerView recyclerView = getBinding().recyclerView;
        Context context = recyclerView.getContext();
        DividerBuilder builder = DividerDecoration.builder(context);
        // Each divider is inset 16dp at the start and 0 at the end and drawn 0.5dp thick. The
        // sizes are converted to pixels for the current screen density.
        builder.insets(SizeUtils.dp2px(16.0F), 0);
        builder.color(ContextCompat.getColor(recyclerView.getContext(), R.color.colorWindowDivider));
        builder.size(SizeUtils.dp2px(0.5F));
        BaseDividerItemDecoration itemDecoration = builder.build();
        itemDecoration.addTo(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // Each entry pairs a language code with its label. The codes 1 and 2 are the only values
        // this screen can save under "language_select".
        LanguageData[] datas = new LanguageData[]{
            new LanguageData(1, "English"),
            new LanguageData(2, "\u0627\u0644\u0644\u063a\u0629 \u0627\u0644\u0639\u0631\u0628\u064a\u0629"),
        };
        adapter.setList(CollectionsKt.listOf(datas));
    }
}
