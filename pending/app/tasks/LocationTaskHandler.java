/*
 * Copies a finished task's outcome into a TaskCompletionHelper: a result goes to trySetResult, a
 * failure to trySetException, and a cancel to the source's p.
 */
package app.tasks;

import android.location.Location;

import com.google.android.gms.tasks.Task;

import java.util.Objects;

public final class LocationTaskHandler implements OnCanceledListener, TaskContinuation {
    public final TaskCompletionHelper helper;

    public LocationTaskHandler(TaskCompletionHelper taskCompletionHelper) {
        this.helper = taskCompletionHelper;
    }

    @Override
    public Object continueWith(Task task) {
        if (task.isSuccessful()) {
            // The cast throws ClassCastException for a result that is not a Location; a null
            // result passes.
            this.helper.trySetResult((Location) task.getResult());
        } else {
            Exception exception = task.getException();
            // Throws NullPointerException if an unsuccessful task carries no exception.
            Objects.requireNonNull(exception);
            this.helper.trySetException(exception);
        }
        return null;
    }

    @Override
    public void onCanceled() {
        this.helper.source.p();
    }
}
