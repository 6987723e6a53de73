/*
 * Pairs an inflated video-file binding and the parent's context with play-video and retry
 * handlers, plus two values built on first use. As a data class, equality and toString cover only
 * the four constructor values, not the lazy fields.
 */
package viewholders

import ai.priledex.chat.controller.ItemClickHandler
import ai.priledex.chat.controller.VideoUrlHandler
import ai.priledex.providers.ChatStoreProviderA as PrimaryFileProvider
import android.view.ViewGroup
import ai.priledex.obfs.providers.GenericFileBubbleProvider as SecondaryFileProvider
import android.content.Context
import databinding.VideoFileMessageBinding as MessageDeliveryStatusBinding
import app.ui.base.BaseViewHolder

/**
 * Holds the Views for a particular file item.
 */
internal data class VideoFileItemViewHolder(
  val context: Context,
  val binding: MessageDeliveryStatusBinding,
  val onPlayVideoButtonClick: VideoUrlHandler,
  val onRetryButtonClick: ItemClickHandler,
) : BaseViewHolder(binding.root) {

  val colors by lazy(PrimaryFileProvider)

  val styler by lazy(SecondaryFileProvider)

  companion object {
    // Builds the binding from parent and forwards both handlers in constructor order.
    fun from(parent: ViewGroup, onPlayVideoButtonClick: VideoUrlHandler, onRetryButtonClick: ItemClickHandler) = VideoFileItemViewHolder(parent.context, MessageDeliveryStatusBinding.inflate(parent), onPlayVideoButtonClick, onRetryButtonClick)
  }
}
