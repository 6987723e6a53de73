package com.renneno.ecommerce.ui.modules.giftcardlocator

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState

// Dismisses when dragged past 30% of the tracked size or flung fast enough; otherwise resets the offset.
internal suspend fun settleSheetOffset(
    velocity: Float,
    scrollState: MutableFloatState,
    density: MutableIntState,
    onDismiss: () -> Unit,
) {
    // With size 1000 the threshold is 300; a velocity over 500 dismisses regardless of offset.
    if (scrollState.floatValue > density.intValue * 0.3f || velocity > 500) {
        onDismiss()
    } else {
        scrollState.floatValue = 0f
    }
}
