/*
 * Forwards a switch click to the menu adapter's checkListener, passing the switch's checked state
 * as it is when the click is handled.
 */
package app.adapter.listener;

import android.view.View;
import android.widget.Switch;

import app.callback2.Callback2;

import com.obnotro.jojorlite.entity.MenuInfo;
import com.obnotro.jojorlite.views.adapter.MenuAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
    public final Switch toggle;
    public final MenuAdapter adapter;

    public SwitchClickListener(Switch toggle, MenuAdapter adapter, MenuInfo item) {
        this.toggle = toggle;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Callback2<Boolean> listener = this.adapter.checkListener;
        // If checkListener was never set, the click throws an UninitializedPropertyAccessException
        // instead of being ignored. The adapter must therefore receive its listener before any
        // switch can be clicked.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        listener.onResult(toggle.isChecked());
    }
}
