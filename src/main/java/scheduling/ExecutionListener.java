/*
 * Callback receiving a finished work's generational id plus a flag saying whether it needs
 * rescheduling.
 */
package scheduling;

import app.util2.WorkGenerationalId;

public interface ExecutionListener {

    void onExecuted(WorkGenerationalId generationalId, boolean needsReschedule);
}
