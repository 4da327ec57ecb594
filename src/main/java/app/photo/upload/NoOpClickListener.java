/*
 * Stateless click listener whose onClick does nothing; the single shared INSTANCE can be set on
 * any number of views.
 */
package app.photo.upload;

import android.view.View;

/**
 * 无操作
 */
public final class NoOpClickListener implements View.OnClickListener {

    public static final  NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    	
    }
}
