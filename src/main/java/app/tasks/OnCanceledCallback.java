/*
 * Called with no arguments when an operation is canceled.
 */
package app.tasks;

public interface OnCanceledCallback {
    void onCanceled();
}
