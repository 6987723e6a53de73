/*
 * Renders the clickable-code error screen and hands both of its callbacks to
 * CouponDuplicateRetryAction, using index 0 for the code click and 1 for retry. Wrapping each one
 * in dropUnlessResumed drops clicks that arrive while the lifecycle is below resumed.
 */
package com.renneno.ecommerce.ui.modules.errors.couponduplicate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.errors.BaseCouponDuplicateErrorFragment
import app.ui.errors.ClickableCodeErrorComposables.ClickableCodeErrorScreen
import app.ui.errors.CouponDuplicateRetryAction
import androidx.lifecycle.compose.dropUnlessResumed

class CouponDuplicateErrorFragment : BaseCouponDuplicateErrorFragment() {
    @Composable
    override fun renderContent() {
        ClickableCodeErrorScreen(
            /* onCodeClicked = */ dropUnlessResumed { CouponDuplicateRetryAction(this, 0).invoke() },
            /* onRetryClicked = */ dropUnlessResumed { CouponDuplicateRetryAction(this, 1).invoke() },
            currentComposer, 0
        )
    }
}
