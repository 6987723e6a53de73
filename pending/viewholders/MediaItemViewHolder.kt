package viewholders

import ai.priledex.chat.controller.ActionButtonHandler
import ai.priledex.chat.controller.ImageUrlHandler
import ai.priledex.chat.controller.VideoUrlHandler
import ai.priledex.obfs.providers.PrimaryProvider
import ai.priledex.obfs.providers.SecondaryProvider
import databinding.CarouselTemplateElementBinding
import recycler.BaseViewHolder

/**
 * Holds the Views for a particular item.
 */
internal class MediaItemViewHolder(
  val binding: CarouselTemplateElementBinding,
  val onPlayVideoButtonClick: VideoUrlHandler,
  val onImageClick: ImageUrlHandler,
  val onActionButtonClick: ActionButtonHandler,
) : BaseViewHolder(binding.root) {

  /**
   * The provider runs on first access only; the result is cached for this holder's lifetime.
   */
  val primary by lazy(PrimaryProvider)

  /**
   * Created lazily, so a holder that never reads it never builds it.
   */
  val secondary by lazy(SecondaryProvider)
}
