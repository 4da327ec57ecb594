/*
 * Implements SharedPreferences by sending every call to the preferences object given to the
 * constructor. It declares no abstract methods, so a subclass extends it only to change chosen
 * calls, such as overriding edit() to hand out a wrapped editor.
 */
package app.prefs;

import android.annotation.Nullable;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public abstract class PreferencesWrapper implements SharedPreferences {

    public final SharedPreferences prefs;

    public PreferencesWrapper(SharedPreferences preferences) {
        // A null preferences object is refused here, so every forwarding method can rely on prefs.
        if ( preferences == null ) throw new IllegalArgumentException("preferences");

        this.prefs = preferences;
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public Editor edit() {
        // Returns the inner editor unwrapped, so a subclass that overrides this decides what
        // editor type callers get.
        return prefs.edit();
    }

    @Override
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key,defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return prefs.getFloat(key,defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return prefs.getInt(key,defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return prefs.getLong(key,defValue);
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return prefs.getString(key,defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return prefs.getStringSet(key,defValues);
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // The listener is registered on the inner preferences, which keep only a weak reference to
        // it, so the caller must hold it strongly for callbacks to keep arriving.
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
