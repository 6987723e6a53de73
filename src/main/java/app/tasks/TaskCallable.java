/*
 * Maps an input to a new Task and may throw interruption, execution or JSON exceptions.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface TaskCallable {
    Task call(Object input) throws InterruptedException, ExecutionException, JSONException;
}
