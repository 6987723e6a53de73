/*
 * Receives the outcome of a load through onSuccess or onFailure, neither of which takes arguments.
 */
package app.image.cache;

public interface LoadCallback {
    void onFailure();

    void onSuccess();
}
