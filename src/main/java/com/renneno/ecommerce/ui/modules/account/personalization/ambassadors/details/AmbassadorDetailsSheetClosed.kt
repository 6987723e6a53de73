package com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * The sheet hidden (case 19 of the pending R8 holder `app.ui.callbacks.BoundActionFunction`, written from it): once it
 * is no longer visible, the screen's sheet closes, which is this version's [AmbassadorDetailsEvent.Cancel].
 */
@OptIn(ExperimentalMaterial3Api::class)
class AmbassadorDetailsSheetClosed(
    private val state: SheetState,
    private val viewModel: AmbassadorDetailsViewModel,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (!state.isVisible) viewModel.onEvent(AmbassadorDetailsEvent.Cancel)
    }
}
