/*
 * Gives components access to the Android context, a task queue, a task runner, a date converter
 * and an error logger.
 */
package app.measurement2;

import android.content.Context;

import tasks.TaskRunner;
import time.DateConverter;

public interface AppComponents {
    Context getContext();

    TaskQueue getAppSettings();

    TaskRunner getTaskRunner();

    DateConverter getServiceConnector();

    ErrorLogger getLogger();
}
