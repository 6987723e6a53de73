/*
 * Forwards each drag event's float progress to SwipeToRevealState, launching a coroutine because
 * dragBy runs inside one.
 */
package com.renneno.ecommerce.ui.common.composables

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import swipe.SwipeToRevealState

class SwipeToRevealHandler(val scope: CoroutineScope, val state: SwipeToRevealState) :
    (PointerInputChange, Float) -> Unit {
    override operator fun invoke(value: PointerInputChange, dismissProgress: Float) {
        // The pointer change is ignored, and each event starts its own coroutine on scope.
        scope.launch { state.dragBy(dismissProgress) }
    }
}
