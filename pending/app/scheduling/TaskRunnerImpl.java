/*
 * Holds the executor, client, settings, storage and cache a TaskRunner works with. All five are
 * fixed at construction.
 */
package app.scheduling;

import app.builders.ComponentBuilder;
import app.dispatch2.DispatchStorage;
import app.navigation7.ViewModelComponent2;
import app.provider.TaskCache;
import app.tasks.TaskQueue;

import java.util.concurrent.Executor;

public final class TaskRunnerImpl implements TaskRunner {

    /**
     * Logger.getLogger returns one shared logger per name, so records go to the same logger as
     * TaskQueue's class name.
     */
    public static final java.util.logging.Logger LOGGER = java.util.logging.Logger.getLogger(TaskQueue.class.getName());

    public final Executor executor;

    public final ComponentBuilder client;

    public final ViewModelComponent2 settings;

    public final DispatchStorage storage;

    public final TaskCache cache;

    public TaskRunnerImpl(Executor executor, ComponentBuilder client, ViewModelComponent2 settings, DispatchStorage storage, TaskCache cache) {
        this.executor = executor;
        this.client = client;
        this.settings = settings;
        this.storage = storage;
        this.cache = cache;
    }
}
