/*
 * Reads and writes one primitive or String preference for a Kotlin property, choosing the typed
 * SharedPreferences call from the runtime type of the value involved. The key is the given key, or
 * the property's name when key is null.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

/**
 * 基本参数持久化定义
 */
public class PreferenceDelegate<T> {

    public final T defaultValue;
    public final SharedPreferences prefs;
    public final String key;

    public PreferenceDelegate(T defaultValue, SharedPreferences prefs, String key) {
        this.defaultValue = defaultValue;
        this.prefs = prefs;
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public Object getValue( KProperty<?> property) {
        String name = null;
        if ( key == null )
            name = property.getName();
        else
            name = key;
        T res = null;
        // The getter is chosen by the type of defaultValue, so a default of "" with key null on a
        // property named uid reads getString("uid", ""). A null or unsupported default throws
        // IllegalArgumentException.
        if ( defaultValue instanceof Integer )
            res = (T)Integer.valueOf(prefs.getInt(name,(Integer)defaultValue));
        else if ( defaultValue instanceof Long )
            res = (T)Long.valueOf(prefs.getLong(name,(Long)defaultValue));
        else if ( defaultValue instanceof Float )
            res = (T)Float.valueOf(prefs.getFloat(name,(Float)defaultValue));
        else if ( defaultValue instanceof Boolean )
            res = (T)Boolean.valueOf(prefs.getBoolean(name,(Boolean) defaultValue));
        else if ( defaultValue instanceof String )
            res = (T)prefs.getString(name,(String)defaultValue);
        else
            throw new IllegalArgumentException();
        return res;
    }

    public void setValue(KProperty<?> property, Object value) {
        String name = null;
        if ( key == null )
            name = property.getName();
        else
            name = key;
        SharedPreferences.Editor editor = prefs.edit();
        // The writer is chosen by the type of value itself, so callers must pass the same type as
        // defaultValue, because a typed getter such as getInt throws ClassCastException on a key
        // stored as a long. A null value throws IllegalArgumentException.
        if ( value instanceof  Integer )
            editor.putInt(name,(Integer)value );
        else if ( value instanceof Long )
            editor.putLong(name,(Long)value);
        else if ( value instanceof  Float )
            editor.putFloat(name,(Float)value);
        else if ( value instanceof Boolean )
            editor.putBoolean(name,(Boolean)value);
        else if ( value instanceof String)
            editor.putString(name,(String) value);
        else
            throw new IllegalArgumentException();
        // apply writes in the background and reports no failure, unlike commit.
        editor.apply();
    }
}
