package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file; holds the chosen language ("language_select": 1 English, 2 Arabic,
 * 4 Chinese).
 */
public final class SPUtil {
    /**
     * Created and read only inside the synchronized getInstance.
     */
    private static SPUtil instance;

    public final SharedPreferences preferences;

    private SPUtil(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtil getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton does not hold on to an activity.
            instance = new SPUtil(context.getApplicationContext());
        }
        return instance;
    }

    public int getLanguage() {
        // Defaults to 1, English, until a language is chosen.
        return preferences.getInt("language_select", 1);
    }

    /** The language code sent with each request. */
    public String getLang() {
        switch (getLanguage()) {
            case 2:
                return "ar";
            case 4:
                return "zh";
            // Any other code falls back to "en".
            default:
                return "en";
        }
    }
}
