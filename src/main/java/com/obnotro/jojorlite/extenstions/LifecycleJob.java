/*
 * Acts as both a coroutine scope and a lifecycle observer that, on destroy, calls
 * BillingUtils.cancelContext with null arguments and then unregisters itself from the owner's
 * lifecycle. getCoroutineContext returns null.
 */
package com.obnotro.jojorlite.extenstions;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.util.BillingUtils;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class LifecycleJob implements CoroutineScope, DefaultLifecycleObserver {
    @Override
    public void onDestroy(LifecycleOwner owner) {
        BillingUtils.cancelContext(null, null, 1, null);
        owner.getLifecycle().removeObserver(this);
    }
    @Override
    public CoroutineContext getCoroutineContext() {
        return null;
    }
}
