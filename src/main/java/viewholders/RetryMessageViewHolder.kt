/*
 * Holds the same MessageBinding type and handler pair as MessageViewHolder, plus two values built
 * on first use. ItemClickListener casts to this holder for mode 10 and calls messageBubbleClicked.
 */
package viewholders

import ai.priledex.chat.controller.ItemActionHandler
import ai.priledex.chat.controller.ItemClickHandler
import ai.priledex.providers.ChatStoreProviderA as PrimaryRetryProvider
import android.view.ViewGroup
import ai.priledex.obfs.providers.GenericFileBubbleProvider as SecondaryRetryProvider
import databinding.MessageBinding
import app.ui.base.BaseViewHolder

/**
 * Holds the Views for a particular message item.
 */
internal class RetryMessageViewHolder(
  val binding: MessageBinding,
  val onRetryButtonClick: ItemClickHandler,
  val messageBubbleClicked: ItemActionHandler,
) : BaseViewHolder(binding.root) {

  val colors by lazy(PrimaryRetryProvider)

  val styler by lazy(SecondaryRetryProvider)

  companion object {
    // Builds the binding from parent and forwards both handlers in constructor order.
    fun from(parent: ViewGroup, onRetryButtonClick: ItemClickHandler, messageBubbleClicked: ItemActionHandler) = RetryMessageViewHolder(MessageBinding.inflate(parent), onRetryButtonClick, messageBubbleClicked)
  }
}
