/*
 * Wraps a PlayPauseButtonState as a zero-argument callable whose invocation clicks it.
 */
package com.renneno.ecommerce.ui.modules.product.card.composables

import androidx.media3.ui.compose.state.PlayPauseButtonState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to the play/pause state's click handler of a gallery video.
private class VideoGalleryPlayAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) :
    FunctionReferenceImpl(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags
    ),
    Function0<Any?> {
    /**
     * The receiver must be a PlayPauseButtonState or the cast throws ClassCastException, and
     * invoking always forwards to onClick.
     */
    override fun invoke() {
        (receiver as PlayPauseButtonState).onClick()
    }
}
