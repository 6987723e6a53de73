package com.appsflyer.lvl;

/**
 * JVM test host only: the listener type of AppsFlyer's optional licence-verification module (com.appsflyer:lvl), which
 * the app does not ship. The SDK names it in a class it loads at start; Android's verifier tolerates the missing type,
 * the JVM's does not. AppsFlyerLVL itself stays absent, so the SDK's check fails exactly as on a device without the module.
 */
public interface AppsFlyerLVL$resultListener {
    void onLvlResult(String result, String signature);

    void onLvlFailure(Exception e);
}
