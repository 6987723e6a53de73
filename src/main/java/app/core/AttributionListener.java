/*
 * AppsFlyer conversion listener that only logs. Attribution and conversion-data failure messages
 * go to Timber at debug level, and app-open attribution and conversion success are ignored.
 */
package app.core;

import timber.log.Timber;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

public final class AttributionListener implements AppsFlyerConversionListener {

    @Override
    public final void onAppOpenAttribution(Map map) {
    }

    @Override
    public final void onAttributionFailure(String string) {
        Timber.d(string);
    }

    @Override
    public final void onConversionDataFail(String string) {
        Timber.d(string);
    }

    @Override
    public final void onConversionDataSuccess(Map map) {
    }
}
