/*
 * Receives an operation's result, typed only as Object.
 */
package app.tasks;

public interface SuccessCallback {
    void onSuccess(Object obj);
}
