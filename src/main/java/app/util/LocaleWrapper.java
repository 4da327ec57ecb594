package app.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import app.prefs.SPUtil;

/**
 * Puts the language chosen in the settings on a context, so screens show their texts in it.
 */
public final class LocaleWrapper {

    /**
     * Works on a copy, so the base context's own configuration is left as it is; the returned
     * context resolves resources in the chosen language.
     */
    public static Context wrap(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale(base));
        return base.createConfigurationContext(configuration);
    }

    /** Applies the chosen language to the application's own resources. */
    public static void apply(Context context) {
        // Also sets the default locale, which the divider decorations read to decide which side is
        // the end.
        Locale locale = locale(context);
        Locale.setDefault(locale);
        Context app = context.getApplicationContext();
        Configuration configuration = app.getResources().getConfiguration();
        configuration.setLocale(locale);
        app.getResources().updateConfiguration(configuration, app.getResources().getDisplayMetrics());
    }

    private static Locale locale(Context context) {
        // The stored value is used as the language code as it stands; Locale does not check it,
        // and a null value throws.
        return new Locale(SPUtil.getInstance(context).getLang());
    }
}
