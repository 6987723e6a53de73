package viewholders

import ai.priledex.obfs.providers.DescriptionProvider
import ai.priledex.obfs.providers.TitleProvider
import databinding.MessageDeliveryStatusBinding
import recycler.BaseViewHolder

/**
 * Holds the Views for a particular item.
 */
internal class LinkPreviewViewHolder(val binding: MessageDeliveryStatusBinding) :
  BaseViewHolder(binding.root) {

  /**
   * Resolved on first access and then reused while this holder is recycled.
   */
  val title by lazy(TitleProvider)

  /**
   * Not built until read; later reads reuse the first value.
   */
  val description by lazy(DescriptionProvider)
}
