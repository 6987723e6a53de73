/*
 * Animates to zero only when the value is below minus half the progress, such as -60 with progress
 * 100.
 */
package com.renneno.ecommerce.ui.modules.account.composables

import app.ui.model.AnimatedAlphaState

private suspend fun settleSwipe(state: AnimatedAlphaState) {
    if (state.animatable.value < -state.getProgress() / 2) {
        state.animateToZero()
    }
}
