package app.util;

import android.widget.EditText;
import common.util.KeyboardHelper;

public final class ShowKeyboardTask implements Runnable {
    public final EditText editText;

    @Override
    public final void run() {
        KeyboardHelper.showSoftInput(this.editText);
    }

    public ShowKeyboardTask(EditText editText) {
        this.editText = editText;
    }
}
