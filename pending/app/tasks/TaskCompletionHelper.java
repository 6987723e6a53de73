/*
 * Owns one n_2 and offers ways to complete it with a result or an exception. The constructor that
 * takes a token also registers a LocationTaskHandler with it, so that token's callbacks reach this
 * helper.
 */
package app.tasks;

import app.tasks.n_2;

import qx.v_2;

import sh.b_2;

public class TaskCompletionHelper {
    public final n_2 source;

    public TaskCompletionHelper() {
        this.source = new n_2();
    }

    public TaskCompletionHelper(b_2 cancellationToken) {
        n_2 taskCompletionSource = new n_2();
        this.source = taskCompletionSource;
        // source is assigned before the handler is registered, so the handler can already reach
        // it.
        cancellationToken.p(new LocationTaskHandler(this));
    }

    public final void setException(Exception exc) {
        this.source.o(exc);
    }

    public final void setResult(Object obj) {
        this.source.m(obj);
    }

    public final boolean trySetException(Exception exc) {
        n_2 taskCompletionSource = this.source;
        taskCompletionSource.getClass();
        v_2.i(exc, "Exception must not be null");
        synchronized (taskCompletionSource.a) {
            // Completion happens at most once: a second attempt, or one made after c was set
            // elsewhere, returns false and leaves f unchanged.
            if (taskCompletionSource.c) {
                return false;
            }
            taskCompletionSource.c = true;
            taskCompletionSource.f = exc;
        }
        // Listeners are notified outside the lock.
        taskCompletionSource.b.C(taskCompletionSource);
        return true;
    }

    public final void trySetResult(Object obj) {
        this.source.n(obj);
    }
}
