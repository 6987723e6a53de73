/*
 * Called with a Task once it has completed, whatever its outcome.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface TaskCompleteListener {
    void onComplete(Task task);
}
