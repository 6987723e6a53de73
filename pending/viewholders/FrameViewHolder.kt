package viewholders

import ai.priledex.obfs.providers.ContentProvider
import ai.priledex.obfs.providers.IconProvider
import databinding.FrameBinding
import recycler.BaseViewHolder

/**
 * Holds the Views for a particular item.
 */
internal class FrameViewHolder(val binding: FrameBinding) :
  BaseViewHolder(binding.root) {

  /**
   * Built on first access and cached for the holder's lifetime.
   */
  val content by lazy(ContentProvider)

  /**
   * Lazy; a holder that never reads it never creates it.
   */
  val icon by lazy(IconProvider)
}
