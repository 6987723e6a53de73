package com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay as LoadingOverlay

/**
 * The card preview's frame (declared nowhere; written from `app/deliverypoints/ScreenContentLambda`'s kind 4): the top
 * bar, closed by [onClose], under the loading overlay while [isLoading]. The call's other four callbacks are taken as
 * it passes them; nothing says what they open, so nothing here calls them.
 */
@Composable
fun LoyaltyCardPreview(
    onClose: () -> Unit,
    onSecond: () -> Unit,
    onThird: () -> Unit,
    onFourth: () -> Unit,
    onFifth: () -> Unit,
    isLoading: Boolean,
) {
    Box {
        LoyaltyCardPreviewTopBar(onClose = onClose)
        if (isLoading) {
            LoadingOverlay()
        }
    }
}
