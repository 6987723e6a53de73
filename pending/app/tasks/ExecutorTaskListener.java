/*
 * Wraps one callback and an executor, and when a task completes it posts the callback's work to
 * that executor if the task's outcome matches the wrapped kind. Each constructor fixes kind: 0
 * handles cancels only, 1 any completion, 2 failures only, 3 successes only, and 4 takes a
 * callable and an n_2 for dispatch with no condition. Kinds 0 to 3 check under the lock that a
 * listener is present before posting. The success, failure and cancel callbacks pass straight
 * through to the n_2 held as the listener.
 */
package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.callbacks.CallbackRunnable;
import app.dispatch3.TaskRunnable;
import app.runnables.TargetRunnable;

import app.tasks.n_2;

import java.util.concurrent.Executor;

public final class ExecutorTaskListener implements TaskCompleteListener, SuccessCallback, FailureCallback, OnCanceledCallback {
    public final int kind;
    public final Executor executor;
    /**
     * A private monitor for kinds 0 to 3; for kind 4 it holds the TaskCallable instead.
     */
    public final Object lock;
    /**
     * The wrapped callback. For kind 4 it is an n_2, which the onSuccess, onFailure and onCanceled
     * casts require.
     */
    public final Object listener;

    public ExecutorTaskListener(Executor executor, OnCompleteListener onCompleteListener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    public ExecutorTaskListener(Executor executor, OnCanceledCallback onCanceledCallback) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCanceledCallback;
    }

    /**
     * Passes the exception to the listener's o; the cast throws ClassCastException unless the
     * listener is an n_2.
     */
    @Override
    public void onFailure(Exception exc) {
        ((n_2) this.listener).o(exc);
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                // A cancel callback runs only for canceled tasks, so a success or a failure
                // dispatches nothing.
                if (task.isCanceled()) {
                    // Nothing is dispatched once the listener is gone.
                    synchronized (this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }
                    this.executor.execute(new TargetRunnable(16, this));
                }
                return;
            case 1:
                {
                    // Kind 1 dispatches on every completion, whatever the outcome.
                    synchronized (this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }
                    this.executor.execute(new TaskRunnable(this, false, task, 14));
                    return;
                }
            case 2:
                // A failure here means neither successful nor canceled, so a canceled task never
                // reaches the failure callback.
                if (!task.isSuccessful() && !task.isCanceled()) {
                    synchronized (this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }
                    this.executor.execute(new CallbackRunnable(this, false, task, 14));
                }
                return;
            case 3:
                // Only successful tasks reach the success callback.
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                        if (this.listener == null) {
                            return;
                        }
                    }
                    this.executor.execute(new TaskRunnable(this, false, task, 15));
                }
                return;
            default:
                {
                    // Kind 4 posts without the listener check and whatever the task's outcome.
                    CallbackRunnable runnable = new CallbackRunnable(this, false, task, 15);
                    this.executor.execute(runnable);
                    return;
                }
        }
    }

    public ExecutorTaskListener(Executor executor, SuccessCallback successCallback) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = successCallback;
    }

    public ExecutorTaskListener(Executor executor, FailureCallback failureCallback) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = failureCallback;
    }

    public ExecutorTaskListener(Executor executor, TaskCallable taskCallable, n_2 taskCompletionSource) {
        this.kind = 4;
        this.executor = executor;
        // Here lock carries the callable, so kind 4 has no private monitor.
        this.lock = taskCallable;
        this.listener = taskCompletionSource;
    }

    /**
     * Passes the value to the listener's m.
     */
    @Override
    public void onSuccess(Object obj) {
        ((n_2) this.listener).m(obj);
    }

    /**
     * Calls the listener's p.
     */
    @Override
    public void onCanceled() {
        ((n_2) this.listener).p();
    }
}
