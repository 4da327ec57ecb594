/*
 * Runnable that shows the soft keyboard for its EditText, through KeyboardUtils, whenever it is
 * executed.
 */
package app.util;

import android.widget.EditText;
import com.blankj.utilcode.util.KeyboardUtils;

public final class ShowKeyboardTask implements Runnable {
    public final EditText editText;

    @Override
    public final void run() {
        KeyboardUtils.showSoftInput(this.editText);
    }

    public ShowKeyboardTask(EditText editText) {
        this.editText = editText;
    }
}
