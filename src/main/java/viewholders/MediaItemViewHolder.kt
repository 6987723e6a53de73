/*
 * Bundles an inflated media template binding with video, image and action-button handlers, plus
 * two values built on first use. ItemClickListener casts to this holder for mode 7 and calls
 * onImageClick with the item and the url of its MediaTemplate's ImageContent.
 */
package viewholders

import ai.priledex.chat.controller.ActionButtonHandler
import ai.priledex.chat.controller.ImageUrlHandler
import ai.priledex.chat.controller.VideoUrlHandler
import ai.priledex.providers.ChatStoreProviderA as PrimaryProvider
import android.view.ViewGroup
import ai.priledex.obfs.providers.GenericFileBubbleProvider as SecondaryProvider
import databinding.MediaTemplateMessageBinding as CarouselTemplateElementBinding
import app.ui.base.BaseViewHolder

/**
 * Holds the Views for a particular item.
 */
internal class MediaItemViewHolder(
  val binding: CarouselTemplateElementBinding,
  val onPlayVideoButtonClick: VideoUrlHandler,
  val onImageClick: ImageUrlHandler,
  val onActionButtonClick: ActionButtonHandler,
) : BaseViewHolder(binding.root) {

  val colors by lazy(PrimaryProvider)

  val styler by lazy(SecondaryProvider)

  companion object {
    // Builds the binding from parent and forwards the three handlers in constructor order.
    fun from(parent: ViewGroup, onPlayVideoButtonClick: VideoUrlHandler, onImageClick: ImageUrlHandler, onActionButtonClick: ActionButtonHandler) = MediaItemViewHolder(CarouselTemplateElementBinding.inflate(parent), onPlayVideoButtonClick, onImageClick, onActionButtonClick)
  }
}
