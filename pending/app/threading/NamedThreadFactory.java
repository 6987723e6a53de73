/*
 * Creates threads through the JVM's default thread factory, wrapping each task in a
 * PriorityRunnable and giving every thread the same fixed name.
 */
package app.threading;

import app.runnables.PriorityRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        runnable = new PriorityRunnable(6,
                runnable);
        Thread thread = defaultFactory.newThread(runnable);
        // The name is set after creation, replacing the name the default factory generated.
        thread.setName(threadName);
        return thread;
    }

}
