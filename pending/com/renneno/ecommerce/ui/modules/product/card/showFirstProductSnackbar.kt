package com.renneno.ecommerce.ui.modules.product.card

import androidx.compose.material3.r_2

internal suspend fun showFirstProductSnackbar(state: r_2) {
    // The caller stays suspended until state.c() returns.
    state.c()
}
