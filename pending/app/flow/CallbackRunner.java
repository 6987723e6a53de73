/*
 * Runs a capture task's execute method as a Runnable. Every index leads to the same call, but
 * indices other than 0, 1 and 2 first check the task and skip the call when it is null.
 */
package app.flow;

import capture.CaptureTask;

public final class CallbackRunner implements Runnable {
    public final int index;
    public final CaptureTask task;
    public CallbackRunner(CaptureTask task, int index) {
        this.index = index;
        this.task = task;
    }

    public void run() {

        switch (index) {
            case 0:
                task.execute();
                break;
            case 1:
                task.execute();
                break;
            case 2:
                task.execute();
                break;
            case 3:
                if (task != null) {
                    task.execute();
                }
                break;
            default:
                if (task != null) {
                    task.execute();
                }
                break;
        }
    }
}
