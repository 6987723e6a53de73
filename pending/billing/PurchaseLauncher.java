/*
 * Runs a Runnable for a given in-app purchase product type.
 */
package billing;

import com.facebook.appevents.iap.InAppPurchaseUtils$IAPProductType;

public interface PurchaseLauncher {
    void runForProductType(InAppPurchaseUtils$IAPProductType type, Runnable runnable);
}
