/*
 * Reacts to execution-finished events by handing the scheduler list, the finished work's id, the
 * configuration and the database to a task that runs on the stored executor. The listener's
 * calling thread only enqueues that task and does none of the follow-up work itself.
 */
package scheduling;

import androidx.work.impl.WorkDatabase;

import app.util2.WorkGenerationalId;

import work.Configuration;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutionNotifier implements ExecutionListener {
    public final Executor executor;
    public final Configuration configuration;
    public final WorkDatabase database;
    public final List schedulers;

    public ExecutionNotifier(Executor executor, List schedulers, Configuration configuration, WorkDatabase database) {
        this.executor = executor;
        this.schedulers = schedulers;
        this.configuration = configuration;
        this.database = database;
    }

    @Override
    public final void onExecuted(WorkGenerationalId generationalId, boolean needsReschedule) {
        // The needsReschedule flag is not passed on; only the id and the four shared collaborators
        // reach the task.
        this.executor.execute(new com.appsflyer.internal.o_2(this.schedulers, generationalId, this.configuration, this.database, 7));
    }
}
