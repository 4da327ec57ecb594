package com.obnotro.jojorlite.views.activity.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.activity.BaseActivity;
import app.databinding2.EditBaseBinding;
import app.main.common.databinding.ToolBarBaseBinding;
import app.callbacks.settings.NicknameSaveObserver;
import app.util.IoToMainTransformer;
import app.main.common.util.MethodKt;
import app.util.ShowKeyboardTask;

import c.o.a.c.c.l.u.a;

import com.obnotro.jojorlite.R;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

/**
 * Desc 昵称修改
 */
public final class NicknameActivity extends BaseActivity<EditBaseBinding> {
    /**
     * Read from the launching intent only on first use. A missing extra becomes an empty string,
     * so the length and setText calls below never see null.
     */
    public final Lazy<String> nickname = MethodKt.lazyNone(new Function0<String>() {
        @Override
        public String invoke() {
            String it = getIntent().getStringExtra("nickname");
            return it == null ? "" : it;
        }
    });

    /**
     * Sends the field's current text, as typed, under "name". NicknameSaveObserver handles the
     * reply.
     */
    public static final void updateNickname(NicknameActivity activity) {
        RxHttpJsonParam param = RxHttp.postEncryptJson("/user/my/update_my_info");
        EditText etAbout = activity.getBinding().etAbout;
        Observable observable = param.add("name", etAbout.getText().toString()).asString();
        Observable composed = observable.compose(new IoToMainTransformer<>(activity, ""));
        a.a(composed, activity).a(new NicknameSaveObserver(activity));
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_base;
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        ToolBarBaseBinding tbinding = getBinding().toolbar;
        tbinding.tvTitle.setText(getString(R.string.edit_nickname));
        tbinding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        tbinding.toolbar.setNavigationOnClickListener(new NicknameClickListener(0, this));
        tbinding.ivRight.setImageResource(R.drawable.bg_save_on);
        tbinding.ivRight.setOnClickListener(new NicknameClickListener(1, this));
        getBinding().etAbout.setText(nickname.getValue());
        TextView countTv = getBinding().tvCount;
        // The counter reads "length/22"; for example, a 5-character name shows "5/22". Only this
        // label uses 22, and nothing here cuts off longer input.
        countTv.setText(new StringBuilder()
            .append(nickname.getValue().length())
            .append("/22")
            .toString());
        EditText editText = getBinding().etAbout;
        editText.setFocusable(true);
        editText.requestFocus();
        // Posted instead of run now, so it runs after the current UI work, once the field has
        // focus.
        editText.post(new ShowKeyboardTask(editText));
        getBinding().etAbout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TextView countTv = getBinding().tvCount;
                // length() counts UTF-16 units, so some emoji count as two.
                countTv.setText(new StringBuilder()
                    .append(s.length())
                    .append("/22")
                    .toString());

                // The icon only shows the state. NicknameClickListener separately refuses to save
                // empty text.
                if (s.length() == 0) {
                    getBinding().toolbar.ivRight.setImageResource(R.drawable.bg_save_off);
                } else {
                    getBinding().toolbar.ivRight.setImageResource(R.drawable.bg_save_on);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

}
