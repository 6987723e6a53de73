/*
 * Adapts a bound media3 PlayPauseButtonState into a no-argument function that calls its onClick; a
 * receiver of any other type makes the cast throw ClassCastException.
 */
package com.renneno.ecommerce.ui.common.viewholders

import androidx.media3.ui.compose.state.PlayPauseButtonState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class VideoBannerFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke() {
        (receiver as PlayPauseButtonState).onClick()
    }
}
