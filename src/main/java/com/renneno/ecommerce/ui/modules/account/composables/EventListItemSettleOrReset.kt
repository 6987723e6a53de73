/*
 * Sends the value to zero when it is below minus half the progress, and otherwise back to minus
 * the progress. With progress 100, -60 goes to 0 and -40 goes to -100.
 */
package com.renneno.ecommerce.ui.modules.account.composables

import app.ui.model.AnimatedAlphaState

private suspend fun settleOrReset(state: AnimatedAlphaState) {
    if (state.animatable.value < -state.getProgress() / 2) {
        state.animateToZero()
    } else {
        state.animatable.animateTo(-state.getProgress())
    }
}
