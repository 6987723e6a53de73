/*
 * Suspends the caller until the given sheet state has finished hiding its sheet.
 */
package com.renneno.ecommerce.ui.modules.product.card

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun showFirstProductSnackbar(state: SheetState) {
    state.hide()
}
