/*
 * Callback contract that receives an ActionState when a result is delivered.
 */
package app.lazylist;

public interface ResultCallback {
    void onResult(ActionState actionState);
}
