package viewholders

import ai.priledex.chat.controller.ImageUrlHandler
import ai.priledex.chat.controller.ItemClickHandler
import ai.priledex.obfs.providers.ImageFilePrimaryProvider
import ai.priledex.obfs.providers.ImageFileSecondaryProvider
import android.content.Context
import databinding.MessageDeliveryStatusBinding
import recycler.BaseViewHolder

/**
 * Holds the Views for a particular file item.
 */
internal data class ImageFileItemViewHolder(
  val context: Context,
  val binding: MessageDeliveryStatusBinding,
  val onImageClick: ImageUrlHandler,
  val onRetryButtonClick: ItemClickHandler,
) : BaseViewHolder(binding.root) {

  /**
   * Computed on first access and kept for this holder's lifetime.
   */
  val primary by lazy(ImageFilePrimaryProvider)

  /**
   * Lazy, so it costs nothing until first read.
   */
  val secondary by lazy(ImageFileSecondaryProvider)
}
