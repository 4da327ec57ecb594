/*
 * A Function0 that builds a new AppPreferences over the private base_sp preferences of the
 * application returned by App.getInstance(). AppPreferences uses it as the source of its lazy
 * instance.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.obnotro.jojorlite.App;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppPreferencesFactory extends Lambda implements Function0 {

    public static final AppPreferencesFactory INSTANCE;
    @Override
    public final AppPreferences invoke() {
        // Every instance opens the same "base_sp" file.
        android.content.SharedPreferences prefs = App.getInstance().getSharedPreferences("base_sp", Context.MODE_PRIVATE);
        return new AppPreferences(prefs);
    }

    public AppPreferencesFactory() {
        // An arity of 0 matches Function0's no-argument invoke.
        super(0);
    }

    static {
        INSTANCE = new AppPreferencesFactory();
    }
}
