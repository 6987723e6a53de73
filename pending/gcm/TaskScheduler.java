/*
 * Contract for scheduling one-off tasks and cancelling a component's task by tag, both returning
 * booleans.
 */
package gcm;

import android.content.ComponentName;

import com.google.android.gms.gcm.OneoffTask;

public interface TaskScheduler {
    boolean scheduleOneoff(final OneoffTask oneoffTask);

    boolean cancelTaskByTag(final ComponentName componentName, final String s);
}
