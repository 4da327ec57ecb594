/*
 * Forwards every SharedPreferences.Editor call to an inner editor held in a public field, so a
 * subclass can add its own methods while storing and committing stay with the wrapped editor.
 */
package app.prefs;

import android.annotation.Nullable;
import android.content.SharedPreferences;

import java.util.Set;

public class EditorWrapper implements SharedPreferences.Editor {


    public final SharedPreferences.Editor editor;

    /**
     * A null editor is refused at once, so every forwarding method can call through without a
     * check of its own.
     */
    public EditorWrapper(SharedPreferences.Editor editor) {
        if ( editor == null ) throw new IllegalArgumentException("editor");
        this.editor = editor;
    }

    @Override
    public void apply() {
        editor.apply();
    }

    @Override
    public SharedPreferences.Editor clear() {
        return editor.clear();
    }

    @Override
    public boolean commit() {
        return editor.commit();
    }

    /**
     * Each put, remove and clear returns the inner editor rather than this wrapper, so a chained
     * call goes on with the inner editor and any method a subclass adds is no longer reachable in
     * that chain.
     */
    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return editor.putBoolean(key,value);
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        return editor.putFloat(key,value);
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        return editor.putInt(key,value);
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        return editor.putLong(key,value);
    }

    @Override
    public SharedPreferences.Editor putString(String key, @Nullable String value) {
        return editor.putString(key,value);
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, @Nullable Set<String> values) {
        return editor.putStringSet(key,values);
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        return editor.remove(key);
    }
}
