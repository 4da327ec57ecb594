/*
 * Declares itself as both a shared-preference change listener and a lifecycle observer but keeps
 * no state, so registering it with either source makes that source's callback end in an exception.
 */
package com.obnotro.jojorlite.extenstions;

import android.content.SharedPreferences;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class SharedPreferencesChangeObserver implements SharedPreferences.OnSharedPreferenceChangeListener, DefaultLifecycleObserver {

    // Always throws.
    @Override
    public void onDestroy(LifecycleOwner owner) {
        throw new NullPointerException();
    }

    // Always throws.
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        throw new NullPointerException();
    }
}
