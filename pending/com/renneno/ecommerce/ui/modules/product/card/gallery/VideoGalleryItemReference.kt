package com.renneno.ecommerce.ui.modules.product.card.gallery

import androidx.media3.ui.compose.state.c_2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument function reference that calls c() on its receiver, which must be a c_2 or the cast
 * throws.
 */
private class VideoGalleryItemReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        (receiver as c_2).c()
    }
}
