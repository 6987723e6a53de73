/*
 * Contract for a backend that schedules and cancels work specs and reports whether its slots are
 * limited.
 */
package scheduling;

import app.util2.WorkSpec;

public interface Scheduler {

    boolean hasLimitedSchedulingSlots();

    void cancel(String workSpecId);

    void schedule(WorkSpec... workSpecs);
}
