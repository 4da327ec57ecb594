/*
 * Ties a coroutine Job to a lifecycle owner: when the owner is destroyed, the job is cancelled and
 * the observer unregisters itself. It does not add itself to the owner's lifecycle; whoever
 * creates it has to do that.
 */
package com.obnotro.jojorlite.extenstions;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.util.BillingUtils;

import kotlinx.coroutines.Job;

public final class LifecycleCoroutineObserver implements DefaultLifecycleObserver {
    public final Job job;
    public final LifecycleOwner owner;

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Cancels the job with the default cause.
        BillingUtils.cancelJob(this.job, null, 1, null);
        // Unregistering lets the lifecycle drop its reference to this observer and to the job.
        this.owner.getLifecycle().removeObserver(this);
    }

    public LifecycleCoroutineObserver(LifecycleOwner owner, Job job) {
        this.owner = owner;
        this.job = job;
    }
}
