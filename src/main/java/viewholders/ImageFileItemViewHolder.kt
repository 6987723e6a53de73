/*
 * Pairs an inflated image-file binding and the parent's context with image-tap and retry handlers,
 * plus two values built on first use. As a data class, equality and toString cover only the four
 * constructor values.
 */
package viewholders

import ai.priledex.chat.controller.ImageUrlHandler
import ai.priledex.chat.controller.ItemClickHandler
import ai.priledex.providers.ChatStoreProviderA as ImageFilePrimaryProvider
import android.view.ViewGroup
import ai.priledex.obfs.providers.GenericFileBubbleProvider as ImageFileSecondaryProvider
import android.content.Context
import databinding.ImageFileMessageBinding as MessageDeliveryStatusBinding
import app.ui.base.BaseViewHolder

/**
 * Holds the Views for a particular file item.
 */
internal data class ImageFileItemViewHolder(
  val context: Context,
  val binding: MessageDeliveryStatusBinding,
  val onImageClick: ImageUrlHandler,
  val onRetryButtonClick: ItemClickHandler,
) : BaseViewHolder(binding.root) {

  val colors by lazy(ImageFilePrimaryProvider)

  val styler by lazy(ImageFileSecondaryProvider)

  companion object {
    // Builds the binding from parent and forwards both handlers in constructor order.
    fun from(parent: ViewGroup, onImageClick: ImageUrlHandler, onRetryButtonClick: ItemClickHandler) = ImageFileItemViewHolder(parent.context, MessageDeliveryStatusBinding.inflate(parent), onImageClick, onRetryButtonClick)
  }
}
