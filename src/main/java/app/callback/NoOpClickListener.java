/*
 * A single shared click listener whose handler does nothing with the tapped view.
 */
package app.callback;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
