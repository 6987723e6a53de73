/*
 * Pairs a continuation with an n_2 and, when a task completes, posts work to the executor: a
 * TaskRunnable when kind is 0 and a CallbackRunnable otherwise. The success, failure and cancel
 * callbacks pass straight through to the n_2 through m, o and p.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import app.callbacks.CallbackRunnable;
import app.dispatch3.TaskRunnable;

import app.tasks.n_2;

import java.util.concurrent.Executor;

public final class ForwardingTaskListener implements TaskCompleteListener, SuccessCallback, FailureCallback, OnCanceledCallback {
    public final int kind;
    public final Executor executor;
    public final TaskContinuation continuation;
    public final n_2 source;

    public ForwardingTaskListener(Executor executor, TaskContinuation taskContinuation, n_2 taskCompletionSource, int i) {
        // kind is stored as the caller gives it; only 0 is told apart from every other value.
        this.kind = i;
        this.executor = executor;
        this.continuation = taskContinuation;
        this.source = taskCompletionSource;
    }

    @Override
    public void onFailure(Exception exc) {
        this.source.o(exc);
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.kind;
        Executor executor = this.executor;
        switch (i) {
            case 0:
                // Posting happens whatever the task's outcome; no result check is made here.
                executor.execute(new TaskRunnable(this, false, task, 13));
                return;
            default:
                executor.execute(new CallbackRunnable(this, false, task, 13));
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        this.source.m(obj);
    }

    @Override
    public void onCanceled() {
        this.source.p();
    }
}
