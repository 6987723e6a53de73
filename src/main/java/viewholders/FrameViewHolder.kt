/*
 * Holds an inflated frame binding with two values built on first use by their providers and then
 * reused.
 */
package viewholders

import ai.priledex.providers.ChatStoreProviderA as ContentProvider
import android.view.ViewGroup
import ai.priledex.obfs.providers.GenericFileBubbleProvider as IconProvider
import databinding.FrameBinding
import app.ui.base.BaseViewHolder

/**
 * Holds the Views for a particular item.
 */
internal class FrameViewHolder(val binding: FrameBinding) :
  BaseViewHolder(binding.root) {

  val colors by lazy(ContentProvider)

  val styler by lazy(IconProvider)

  companion object {
    fun from(parent: ViewGroup) = FrameViewHolder(FrameBinding.inflate(parent))
  }
}
