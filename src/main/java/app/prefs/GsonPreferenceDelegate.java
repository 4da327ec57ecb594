/*
 * Stores one object per class as JSON text in SharedPreferences, under the class's simple name. It
 * converts with the shared Gson from GsonProvider and keeps the last object read or written in
 * memory.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.store.GsonProvider;

import com.google.gson.Gson;

import kotlin.reflect.KProperty;

import com.blankj.utilcode.util.LogUtils;

public class GsonPreferenceDelegate<T> {

    public final Class<T> clazz;
    public final SharedPreferences prefs;
    public T cachedValue=null;

    public GsonPreferenceDelegate( Class<T> clazz, SharedPreferences prefs) {
        this.clazz = clazz;
        this.prefs = prefs;
    }

    public Object getValue(KProperty<?> property) {
        // Once cachedValue is non-null, later reads return it without touching prefs, so a change
        // made to the same key by another path is not seen here.
        T value = this.cachedValue;
        if ( value==null ) {
            String res = prefs.getString(clazz.getSimpleName(), "");
            value = res==null?null: ((Gson) GsonProvider.gsonLazy.getValue()).fromJson(res,clazz);
        }
        cachedValue = value;
        return value;
    }

    @SuppressWarnings("unchecked")
    public void setValue(KProperty<?> property,Object dto) {
        // A null dto is ignored, so neither the cache nor the stored text changes.
        if ( dto == null )
            return;
        this.cachedValue = (T) dto;
        // The key comes from clazz, as in getValue, so a subclass instance is read back too.
        String name = clazz.getSimpleName();
        String value = ((Gson) GsonProvider.gsonLazy.getValue()).toJson(dto);
        LogUtils.d(name + "=" + value);
        prefs.edit().putString(name,value).apply();
    }

}
