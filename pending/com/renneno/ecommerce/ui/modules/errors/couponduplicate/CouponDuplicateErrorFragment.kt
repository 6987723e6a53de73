package com.renneno.ecommerce.ui.modules.errors.couponduplicate

import androidx.compose.runtime.Composable
import app.ui.errors.BaseCouponDuplicateErrorFragment
import couponerror.ClickableCodeErrorScreen
import uiutils.rememberDestroyedCallback

class CouponDuplicateErrorFragment : BaseCouponDuplicateErrorFragment() {
    @Composable
    override fun FragmentContent() {
        // Callbacks are wrapped so a click after the view is destroyed does nothing.
        ClickableCodeErrorScreen(
            onCodeClicked = rememberDestroyedCallback { onCouponClicked() },
            onRetryClicked = rememberDestroyedCallback { onRetryClicked() }
        )
    }
}
