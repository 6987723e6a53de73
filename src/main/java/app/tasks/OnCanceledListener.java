/*
 * Called with no arguments on cancel; LocationTaskHandler implements it.
 */
package app.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
