/*
 * Holds two shared executors, created once at class load and reused by every caller.
 */
package app.tasks;

import app.executors.BackgroundExecutor;
import app.executors.SingleThreadExecutor;

public abstract class TaskConstants {
    public static final SingleThreadExecutor singleThreadExecutor = new SingleThreadExecutor(1);
    public static final BackgroundExecutor backgroundExecutor = new BackgroundExecutor(1);
}
