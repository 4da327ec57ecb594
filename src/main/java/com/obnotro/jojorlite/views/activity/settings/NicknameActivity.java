/*
 * Edits the user's nickname: the field is prefilled from the "nickname" intent extra, a counter
 * shows the length against 22, and the keyboard opens on entry. The save icon switches image as
 * the text becomes empty or not. The toolbar buttons go through NicknameClickListener, whose save
 * branch calls updateNickname. That method posts the field text to the server, and
 * NicknameSaveObserver handles the reply on a subscription bound to the activity.
 */
package com.obnotro.jojorlite.views.activity.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.activity.BaseActivity;
import app.databinding2.EditBaseBinding;
import app.databinding2.ToolBarLayoutBinding;
import app.callbacks.settings.NicknameSaveObserver;
import app.ext.RxExtKt;
import app.util.IoToMainTransformer;
import app.util.ShowKeyboardTask;

import com.obnotro.jojorlite.R;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

/**
 * Desc 昵称修改
 */
public final class NicknameActivity extends BaseActivity<EditBaseBinding> {
    /**
     * Computed once, on the first getValue(), when getIntent() is already set. NONE skips locking,
     * so it relies on being read from one thread, here the main thread in onInitView. A missing
     * extra becomes "" so later length() calls work.
     */
    public final Lazy<String> nickname = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<String>() {
        @Override
        public String invoke() {
            String it = getIntent().getStringExtra("nickname");
            return it == null ? "" : it;
        }
    });

    /**
     * The field text is read when this is called, sent as "name", and the response is taken as a
     * String. The chain is composed with IoToMainTransformer and tied to the activity with
     * autoDispose before NicknameSaveObserver subscribes.
     */
    public static final void updateNickname(NicknameActivity activity) {
        RxHttpJsonParam param = RxHttp.postEncryptJson("/user/my/update_my_info");
        EditText nameEdit = activity.getBinding().editText;
        Observable observable = param.add("name", nameEdit.getText().toString()).asString();
        Observable composed = observable.compose(new IoToMainTransformer<>(activity, ""));
        RxExtKt.autoDispose(composed, activity).subscribe(new NicknameSaveObserver(activity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        ToolBarLayoutBinding tbinding = getBinding().toolBar;
        tbinding.tvTitle.setText(getString(R.string.edit_nickname));
        tbinding.toolBar.setNavigationIcon(R.drawable.ic_back_arrow);
        // Index 0 closes the screen and index 1 saves; these numbers must match the branches in
        // NicknameClickListener.
        tbinding.toolBar.setNavigationOnClickListener(new NicknameClickListener(0, this));
        tbinding.ivRight.setImageResource(R.drawable.bg_save_on);
        tbinding.ivRight.setOnClickListener(new NicknameClickListener(1, this));
        getBinding().editText.setText(nickname.getValue());
        TextView countTv = getBinding().tvCount;
        // For a nickname "Tom" this shows "3/22". The 22 is only displayed; this code does not cap
        // the input.
        countTv.setText(new StringBuilder()
            .append(nickname.getValue().length())
            .append("/22")
            .toString());
        EditText editText = getBinding().editText;
        editText.setFocusable(true);
        editText.requestFocus();
        // post runs the task on a later pass of the main looper, after this setup has finished.
        editText.post(new ShowKeyboardTask(editText));
        getBinding().editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TextView countTv = getBinding().tvCount;
                countTv.setText(new StringBuilder()
                    .append(s.length())
                    .append("/22")
                    .toString());

                // The icon is only a visual cue; the click listener separately skips saving when
                // the text is empty.
                if (s.length() == 0) {
                    getBinding().toolBar.ivRight.setImageResource(R.drawable.bg_save_off);
                } else {
                    getBinding().toolBar.ivRight.setImageResource(R.drawable.bg_save_on);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

}
