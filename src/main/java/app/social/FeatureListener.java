/*
 * Immutable pairing of a Feature with the FeatureCallback to notify about it; both are stored as
 * passed, with no null checks.
 */
package app.social;

import com.facebook.internal.FeatureManager.Feature;

public final class FeatureListener {

    public final FeatureCallback callback;
    public final Feature feature;

    public FeatureListener(Feature feature, FeatureCallback callback) {
        this.callback = callback;
        this.feature = feature;
    }
}
