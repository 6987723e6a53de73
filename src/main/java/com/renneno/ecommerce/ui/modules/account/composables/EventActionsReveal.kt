/*
 * Runs animateToZero on the given state in the caller's coroutine.
 */
package com.renneno.ecommerce.ui.modules.account.composables

import app.ui.model.AnimatedAlphaState

private suspend fun revealEventActions(state: AnimatedAlphaState) {
    state.animateToZero()
}
