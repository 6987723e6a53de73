package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.dialogs.error

import androidx.core.os.bundleOf

/** The fragment results' bundles (declared nowhere; written from the payment processing error dialog's call). */
object ResultBundles {
    /** The subscription's status is to be loaded again (the settings mark their data stale on any result of the key). */
    fun forceRefreshSubscriptionStatus() = bundleOf("force_refresh_subscription_status" to true)
}
