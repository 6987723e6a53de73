/*
 * Bundles an inflated action-buttons message binding with its action-button and bubble tap
 * handlers, and two values built on first use. ItemClickListener casts to this holder for mode 9
 * and calls messageBubbleClicked.
 */
package viewholders

import ai.priledex.chat.controller.ActionButtonHandler
import ai.priledex.chat.controller.ItemActionHandler
import ai.priledex.providers.ChatStoreProviderA as PrimaryActionProvider
import android.view.ViewGroup
import ai.priledex.obfs.providers.GenericFileBubbleProvider as SecondaryActionProvider
import databinding.ActionButtonsMessageBinding as MessageDeliveryStatusBinding
import app.ui.base.BaseViewHolder

/**
 * Holds the Views for a particular message item.
 */
internal class ActionItemViewHolder(
  val binding: MessageDeliveryStatusBinding,
  val onActionButtonClick: ActionButtonHandler,
  val messageBubbleClicked: ItemActionHandler,
) : BaseViewHolder(binding.root) {

  /**
   * The provider serves as the lazy initializer: it runs on the first read and its result is
   * reused afterwards.
   */
  val colors by lazy(PrimaryActionProvider)

  val styler by lazy(SecondaryActionProvider)

  companion object {
    // Builds the binding from parent and passes both handlers through in constructor order.
    fun from(parent: ViewGroup, onActionButtonClick: ActionButtonHandler, messageBubbleClicked: ItemActionHandler) = ActionItemViewHolder(MessageDeliveryStatusBinding.inflate(parent), onActionButtonClick, messageBubbleClicked)
  }
}
