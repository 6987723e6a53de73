package com.renneno.ecommerce.ui.modules.product.card.stores.map

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

private class SheetOffsetEffect(
    private val maxHeightState: MutableIntState,
    private val offsetState: MutableIntState,
) : suspend (CoroutineScope, Float) -> Unit {

    // Snaps to the full height when dragged past 40% of it or flung fast enough, else back to zero.
    override suspend fun invoke(scope: CoroutineScope, flingVelocity: Float) {
        // With a full height of 1000, the threshold is 400.
        val snapThreshold = maxHeightState.intValue * 0.4f
        // Only positive velocity above 2000 counts as a fling toward full height; a fast fling the
        // other way falls back to the offset test.
        val direction = offsetState.intValue > snapThreshold || flingVelocity > 2000f
        offsetState.intValue = if (direction) maxHeightState.intValue else 0
    }
}
