/*
 * Receives the exception of a failed operation.
 */
package app.tasks;

public interface FailureCallback {
    void onFailure(Exception e);
}
