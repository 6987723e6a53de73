/*
 * Sets the looping flag on the holder's binding, which must be a VideoPlayerBindingImpl or the
 * cast throws, then calls g.
 */
package com.renneno.ecommerce.ui.common.viewholders

import y6.VideoPlayerBindingImpl

class VideoLoopingAction(private val holder: VideoViewHolder) : (Boolean) -> Unit {
    override fun invoke(isLooping: Boolean) {
        val binding = holder.binding
        (binding as VideoPlayerBindingImpl).setIsLooping(isLooping)
        binding.g()
    }
}
