package com.renneno.ecommerce.ui.modules.wishlist

import androidx.compose.foundation.lazy.grid.LazyGridState
import animation.tween
import app.ui.model.AnimatedAlphaState

/**
 * Moves the grid back to its first item.
 */
internal suspend fun scrollGridToTop(gridState: LazyGridState) {
    gridState.j(0)
}

// Slides the item out by the given distance and back, then reports the end of the animation
private suspend fun shakeProductItem(
    shouldShake: Boolean,
    shakeState: AnimatedAlphaState,
    shakeDistance: Float,
    onAnimationEnd: () -> Unit,
) {
    // When shouldShake is false, onAnimationEnd is never called.
    if (shouldShake) {
        with(shakeState.animatable) {
            // Each leg takes 700 ms, so a full shake lasts about 1.4 s before the callback.
            animateTo(targetValue = -shakeDistance, animationSpec = tween(700))
            animateTo(targetValue = 0F, animationSpec = tween(700))
            onAnimationEnd()
        }
    }
}
