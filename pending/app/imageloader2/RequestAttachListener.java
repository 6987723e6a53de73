/*
 * Responds to the view entering and leaving a window by acting on the stored coil.request.a_2
 * instance. Both callbacks do nothing while no request is stored.
 */
package app.imageloader2;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import app.viewer.lifecycle.AnimatedImageLifecycleObserver;

import jobs.JobHandle;

public final class RequestAttachListener implements View.OnAttachStateChangeListener {
    public JobHandle job;
    public NullRequestData requestData;
    public coil.request.a_2 request;
    public boolean attached;

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        coil.request.a_2 requestDelegate = this.request;
        if (requestDelegate == null) {
            return;
        }
        // attached is set only here; the detach handler does not clear it.
        this.attached = true;
        requestDelegate.d.b(requestDelegate.e);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        coil.request.a_2 requestDelegate = this.request;
        if (requestDelegate != null) {
            Lifecycle lifecycle = requestDelegate.v;
            // On detach, w.a(null) runs first. Then the target and finally the request itself are
            // passed to lifecycle.c, the target only if it is a LifecycleObserver.
            requestDelegate.w.a(null);
            AnimatedImageLifecycleObserver animatedImageLifecycleObserver = requestDelegate.i;
            if (animatedImageLifecycleObserver instanceof LifecycleObserver) {
                lifecycle.c((LifecycleObserver) animatedImageLifecycleObserver);
            }
            lifecycle.c(requestDelegate);
        }
    }
}
