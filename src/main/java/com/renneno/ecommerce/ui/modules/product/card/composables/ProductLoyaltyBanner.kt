/*
 * Copies a promo banner's coupon code to the clipboard.
 */
package com.renneno.ecommerce.ui.modules.product.card.composables

import android.content.ClipData

import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

import productcard.PromoBannerState

/**
 * Suspending because setClipEntry suspends, so callers need a coroutine, and the ClipData label is
 * null.
 */
private suspend fun copyCouponCode(
    promoState: PromoBannerState,
    clipboardHolder: Clipboard
) {
    val clipData = ClipData.newPlainText(null, promoState.couponCode)
    clipboardHolder.setClipEntry(ClipEntry(clipData))
}
