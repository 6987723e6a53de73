package viewholders

import ai.priledex.chat.controller.ItemClickHandler
import ai.priledex.chat.controller.VideoUrlHandler
import ai.priledex.obfs.providers.PrimaryFileProvider
import ai.priledex.obfs.providers.SecondaryFileProvider
import android.content.Context
import databinding.MessageDeliveryStatusBinding
import recycler.BaseViewHolder

/**
 * Holds the Views for a particular file item.
 */
internal data class VideoFileItemViewHolder(
  val context: Context,
  val binding: MessageDeliveryStatusBinding,
  val onPlayVideoButtonClick: VideoUrlHandler,
  val onRetryButtonClick: ItemClickHandler,
) : BaseViewHolder(binding.root) {

  /**
   * Lazy with the default synchronized mode; computed once on first access.
   */
  val primary by lazy(PrimaryFileProvider)

  /**
   * Cached after the first read, so rebinding reuses the same instance.
   */
  val secondary by lazy(SecondaryFileProvider)
}
