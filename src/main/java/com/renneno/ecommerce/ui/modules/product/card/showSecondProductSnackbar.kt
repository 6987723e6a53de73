package com.renneno.ecommerce.ui.modules.product.card

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as r_2

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun showSecondProductSnackbar(state: r_2) {
    // The caller stays suspended until state.c() returns.
    state.hide()
}
