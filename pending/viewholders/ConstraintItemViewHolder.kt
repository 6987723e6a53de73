package viewholders

import ai.priledex.obfs.providers.AvatarProvider
import ai.priledex.obfs.providers.CaptionProvider
import ai.priledex.obfs.providers.ConstraintLabelProvider
import ai.priledex.obfs.providers.FooterProvider
import ai.priledex.obfs.providers.TimeTextProvider
import databinding.ChatInputBinding
import recycler.BaseViewHolder

/**
 * Holds the Views for a particular item.
 */
internal class ConstraintItemViewHolder(val binding: ChatInputBinding) : BaseViewHolder(binding.root) {

  val label by lazy(ConstraintLabelProvider)

  /**
   * These providers receive this holder, so they must not be read before construction finishes.
   */
  val caption by lazy(CaptionProvider(this))

  /**
   * Cached after first read even if the holder is rebound to another item.
   */
  val time by lazy(TimeTextProvider(this))

  val avatar by lazy(AvatarProvider(this))

  val footer by lazy(FooterProvider(this))
}
