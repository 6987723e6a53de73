package com.miui.referrer.api;

/**
 * JVM test host only: the callback type of Xiaomi's GetApps install-referrer client, an optional module the app does not
 * ship. The AppsFlyer SDK names it in a class it loads at start; Android's verifier tolerates the missing type, the
 * JVM's does not. The client itself stays absent, so the SDK skips that referrer as on a device without the module.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
