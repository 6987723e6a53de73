/*
 * Turns a finished Task into a value and may throw IO or JSON exceptions.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

import org.json.JSONException;

public interface TaskContinuation {
    Object continueWith(Task then) throws IOException, JSONException;
}
