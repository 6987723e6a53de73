/*
 * Hides the given bottom sheet; hide suspends until the sheet has finished hiding, so it must be
 * called from a coroutine.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun AmbassadorDetailsScreenEffect(state: SheetState) {
    state.hide()
}
