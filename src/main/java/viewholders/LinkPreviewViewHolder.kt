/*
 * Holds a delivery-status binding and two values built on first use; lacking a factory, the caller
 * supplies the binding.
 */
package viewholders

import ai.priledex.obfs.providers.GenericFileBubbleProvider as DescriptionProvider
import ai.priledex.providers.ChatStoreProviderA as TitleProvider
import databinding.MessageDeliveryStatusBinding
import app.ui.base.BaseViewHolder

/**
 * Holds the Views for a particular item.
 */
internal class LinkPreviewViewHolder(val binding: MessageDeliveryStatusBinding) :
  BaseViewHolder(binding.root) {

  val title by lazy(TitleProvider)

  val description by lazy(DescriptionProvider)
}
