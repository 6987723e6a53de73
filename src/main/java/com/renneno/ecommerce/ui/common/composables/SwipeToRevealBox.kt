package com.renneno.ecommerce.ui.common.composables

import app.ui.model.AnimatedAlphaState

/**
 * input for this function is x-position of current state
 * it sets x-position to one of 2 values:
 * * closed (0 px)
 * * opened (-progress px)
 */
suspend fun AnimatedAlphaState.settleSwipe() { // no swiping, just settling
    // Snaps open once dragged past halfway; with progress 200, a value of -100 or less opens to
    // -200.
    if (this.animatable.value <= -this.getProgress() / 2) {
        this.animatable.animateTo(-(this.getProgress()))
    } else {
        this.animatable.animateTo(0f)
    }
}

suspend fun AnimatedAlphaState.dragSwipe(delta: Float) { // moves by delta, kept between opened and closed
    // Clamped to between -progress and 0, so a drag never passes fully opened or closed.
    this.animatable.snapTo(
        (this.animatable.value + delta).coerceIn(-this.getProgress(), 0f),
    )
}
