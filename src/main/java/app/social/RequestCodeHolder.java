/*
 * Immutable wrapper around a single int request code set at construction.
 */
package app.social;

public final class RequestCodeHolder {

    public final int requestCode;

    public RequestCodeHolder(int requestCode) {
        this.requestCode = requestCode;
    }
}
