/*
 * Bundles an inflated message binding with retry and bubble tap handlers, plus two values built on
 * first use. ItemClickListener casts to this holder for mode 8 and calls messageBubbleClicked.
 */
package viewholders

import ai.priledex.chat.controller.ItemActionHandler
import ai.priledex.chat.controller.ItemClickHandler
import ai.priledex.providers.ChatStoreProviderA as LabelProvider
import android.view.ViewGroup
import ai.priledex.obfs.providers.GenericFileBubbleProvider as TimeProvider
import databinding.MessageBinding
import app.ui.base.BaseViewHolder

/**
 * Holds the Views for a particular message item.
 */
internal class MessageViewHolder(
  val binding: MessageBinding,
  val onRetryButtonClick: ItemClickHandler,
  val messageBubbleClicked: ItemActionHandler,
) : BaseViewHolder(binding.root) {

  val colors by lazy(LabelProvider)

  val styler by lazy(TimeProvider)

  companion object {
    fun from(parent: ViewGroup, onRetryButtonClick: ItemClickHandler, messageBubbleClicked: ItemActionHandler) = MessageViewHolder(MessageBinding.inflate(parent), onRetryButtonClick, messageBubbleClicked)
  }
}
