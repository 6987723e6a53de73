/*
 * Holds three feature maps taken from the constructor (enabled features, parameters and URLs),
 * plus a static instance slot and a static f_2 built with 28.
 */
package app.social;

import java.util.HashMap;
import java.util.Map;

import k00.f_2;

public final class FeatureConfig {
    public static FeatureConfig instance;
    public static final f_2 featureKeys = new f_2(28);
    public FeatureConfig(HashMap enabledFeatures, HashMap featureParams, HashMap featureUrls, String environment, String settingsJson, String version) {
        // The maps are kept by reference, so later changes the caller makes to them are visible
        // here.
        this.featureParams = featureParams;
        this.featureUrls = featureUrls;
        this.enabledFeatures = enabledFeatures;
    }

    public final Map enabledFeatures;
    public final Map featureParams;
    public final Map featureUrls;
}
