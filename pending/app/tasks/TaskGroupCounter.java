/*
 * Counts success, failure and cancel callbacks from a fixed number of tasks and completes one n_2
 * when the counts add up to that number. Each callback updates its count under the shared lock and
 * then runs the completion check, so the counts and the decision are seen together. A failure
 * takes precedence over a cancel, and a cancel over success.
 */
package app.tasks;

import app.tasks.n_2;

import java.util.concurrent.ExecutionException;

public final class TaskGroupCounter implements SuccessCallback, FailureCallback, OnCanceledCallback {
    public int canceledCount;
    /**
     * Only the most recent failure is kept; it becomes the cause of the combined exception.
     */
    public Exception exception;
    public int failureCount;
    public boolean hasCanceled;
    public final Object lock = new Object();
    /**
     * With zero, the sum already passes it at the first callback, so the check never fires;
     * callbacks beyond the total are also ignored.
     */
    public final int totalCount;
    public final n_2 source;
    public int successCount;

    public TaskGroupCounter(int i, n_2 taskCompletionSource) {
        this.totalCount = i;
        this.source = taskCompletionSource;
    }

    // Completes the source once every underlying task has reported back.
    public final void checkCompletion() {
        // Example: a total of 3 with one failure and two successes completes with the message "1
        // out of 3 underlying tasks failed".
        if (this.successCount + this.failureCount + this.canceledCount == this.totalCount) {
            if (this.exception != null) {
                int size = this.totalCount;
                String valueOf = String.valueOf(size);
                int i = this.failureCount;
                String valueOf2 = String.valueOf(i);
                // The capacity is only a sizing hint for the message.
                StringBuilder sb = new StringBuilder(valueOf.length() + valueOf2.length() + 8 + 24);
                sb.append(i);
                sb.append(" out of ");
                sb.append(size);
                sb.append(" underlying tasks failed");
                this.source.o(new ExecutionException(sb.toString(), this.exception));
                return;
            }
            // Reached only with no failures; any cancel makes the group canceled rather than
            // successful.
            if (this.hasCanceled) {
                this.source.p();
            } else {
                this.source.m(null);
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        synchronized (this.lock) {
            this.failureCount++;
            this.exception = e;
            checkCompletion();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (this.lock) {
            this.successCount++;
            checkCompletion();
        }
    }

    @Override
    public final void onCanceled() {
        synchronized (this.lock) {
            this.canceledCount++;
            this.hasCanceled = true;
            checkCompletion();
        }
    }
}
