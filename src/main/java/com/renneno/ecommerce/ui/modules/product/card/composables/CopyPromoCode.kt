/*
 * Copies the promo banner's code to the clipboard as a plain-text clip with a null label, using
 * Compose's suspending Clipboard API.
 */
package com.renneno.ecommerce.ui.modules.product.card.composables

import android.content.ClipData

import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

import promo.PromoBannerData

internal suspend fun copyPromoCode(
    promoState: PromoBannerData,
    clipboardHost: Clipboard,
) {
    val clip: ClipData = ClipData.newPlainText(null, promoState.code)
    clipboardHost.setClipEntry(ClipEntry(clip))
}
