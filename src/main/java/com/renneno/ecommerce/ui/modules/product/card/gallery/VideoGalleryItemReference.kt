package com.renneno.ecommerce.ui.modules.product.card.gallery

import androidx.media3.ui.compose.state.PlayPauseButtonState
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument function reference that calls onClick() on its receiver, which must be a PlayPauseButtonState or the cast
 * throws.
 */
private class VideoGalleryItemReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        (receiver as PlayPauseButtonState).onClick()
    }
}
