package com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details

import androidx.compose.material3.r_2

/**
 * Suspends for as long as the call on state suspends, so callers should run it from a coroutine.
 */
suspend fun AmbassadorDetailsScreenEffect(state: r_2) {
    state.c()
}
