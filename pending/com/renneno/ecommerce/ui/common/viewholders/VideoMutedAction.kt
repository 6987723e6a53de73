/*
 * Sets the muted flag on the holder's binding, which must be a VideoPlayerBindingImpl or the cast
 * throws, then calls g.
 */
package com.renneno.ecommerce.ui.common.viewholders

import y6.VideoPlayerBindingImpl

class VideoMutedAction(private val holder: VideoViewHolder) : (Boolean) -> Unit {
    override fun invoke(isMuted: Boolean) {
        val binding = holder.binding
        (binding as VideoPlayerBindingImpl).setIsMuted(isMuted)
        binding.g()
    }
}
