/*
 * A ResultCallback whose onResult ignores its ActionState and does nothing.
 */
package app.lazylist;

public final class EmptyResultCallback implements ResultCallback {
    @Override // app.lazylist.ResultCallback
    public final void onResult(ActionState actionState) {
    }
}
