/*
 * Lets the user edit a free-text "about me" line. The starting text comes in as the "announce"
 * intent extra, is read once through a Lazy, and fills the edit field, which has a live
 * "length/80" counter. The toolbar's back arrow and right icon go through AboutMeClickListener,
 * which either finishes the screen or calls submitAbout. submitAbout posts the field's current
 * text as "desc" and passes the reply to AboutMeSaveObserver. EditActivity starts this screen for
 * a result and reads an "announce" extra back.
 */
package com.obnotro.jojorlite.views.activity.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.activity.BaseActivity;
import app.callbacks.settings.AboutMeSaveObserver;
import app.databinding2.EditFormBinding;
import app.databinding2.ToolBarBaseBinding2;
import app.ext.RxExtKt;
import app.util.BillingUtils;
import app.util.IoToMainTransformer;
import app.util.ShowKeyboardTask;

import com.obnotro.jojorlite.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

public final class AboutMeActivity extends BaseActivity<EditFormBinding> {

    /**
     * Under the kotlin Lazy contract the provider runs on the first getValue and later reads reuse
     * that string, so editing the field never changes it.
     */
    public final Lazy announce =  BillingUtils.lazy(new AnnounceProvider());

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_me;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // Toolbar.
        ToolBarBaseBinding2 binding = getBinding().toolBar;
        TextView tvTitle = binding.tvTitle;
        tvTitle.setText(getString(R.string.about_me));
        binding.toolBar.setNavigationIcon(R.drawable.icon_back_arrow);
        binding.toolBar.setNavigationOnClickListener(new AboutMeClickListener(0, this));
        binding.ivRight.setImageResource(R.drawable.round_042);
        // Action code 1 sends taps on the right icon to the save path. Code 0 above sends the back
        // arrow to finish.
        binding.ivRight.setOnClickListener(new AboutMeClickListener(1, this));

        // Field.
        EditText editText = getBinding().editText;
        editText.setText(getAnnounce());
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TextView countText = getBinding().tvCount;
                // The counter is rebuilt from the whole current text on each change, so 12
                // characters show as "12/80". The icon switches to the round drawable while the
                // field is empty.
                countText.setText(new StringBuilder().append(s.length()).append("/80").toString());
                if (s.length() == 0)
                    getBinding().toolBar.ivRight.setImageResource(R.drawable.round);
                else
                    getBinding().toolBar.ivRight.setImageResource(R.drawable.round_042);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Length tip.
        TextView count = getBinding().tvCount;
        count.setText(new StringBuilder().append(getAnnounce().length()).append("/80").toString());

        // Show keyboard.
        EditText aboutEdit = getBinding().editText;
        aboutEdit.setFocusable(true);
        aboutEdit.requestFocus();
        // Posting the keyboard task queues it behind the current UI work, so it runs after the
        // focus request above.
        aboutEdit.post(new ShowKeyboardTask(aboutEdit));
    }

    public static final void submitAbout(AboutMeActivity activity) {
        RxHttpJsonParam param = RxHttp.postEncryptJson("/user/my/update_my_info");
        EditText aboutEdit = activity.getBinding().editText;
        RxHttpJsonParam withDesc = param.add("desc", aboutEdit.getText().toString());
        Observable<String> observable = withDesc.asString();
        // The request is composed with IoToMainTransformer and bound to this activity by
        // autoDispose before the observer subscribes.
        Observable result = observable.compose(new IoToMainTransformer<>(activity, ""));
        RxExtKt.autoDispose(result, activity).subscribe(new AboutMeSaveObserver(activity));
    }

    private final String getAnnounce() {
        return (String) announce.getValue();
    }

    // Reads the current "about me" text passed in by the caller.
    final class AnnounceProvider extends Lambda<String> implements Function0<String> {
        AnnounceProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            String stringExtra = AboutMeActivity.this.getIntent().getStringExtra("announce");
            return stringExtra != null ? stringExtra : "";
        }
    }
}
