/*
 * Callback that receives whether a checked feature is supported.
 */
package app.social;

public interface FeatureCallback {

    void onResult(boolean isFeatureSupported);
}
