/*
 * After 100 ms sets the flag true; cancelling the coroutine earlier leaves it false, hiding brief
 * waits.
 */
package com.renneno.ecommerce.ui.common.composables

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun showProgressAfterDelay(
    visibilityState: MutableState<Boolean>,
) {
    delay(100)
    visibilityState.value = true
}
