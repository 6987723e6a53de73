/*
 * Observer that ties a job to a lifecycle. Destruction cancels the job, and the no-argument start
 * and stop hooks call lifecycle.c and lifecycle.a with this observer.
 */
package app.imageloader2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import jobs.Job;

public final class LifecycleDisposable extends BaseLifecycleObserver {
    public final Lifecycle lifecycle;
    public final Job job;

    public LifecycleDisposable(Lifecycle lifecycle, Job job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override // app.imageloader2.BaseLifecycleObserver
    public final void onStart() {
        this.lifecycle.c(this);
    }

    @Override // app.imageloader2.BaseLifecycleObserver
    public final void onStop() {
        this.lifecycle.a(this);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        // Cancels the job with a null cause whenever the lifecycle reports destruction.
        this.job.cancel(null);
    }
}
