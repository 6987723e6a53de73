package viewholders

import ai.priledex.chat.controller.ActionButtonHandler
import ai.priledex.chat.controller.ItemActionHandler
import ai.priledex.obfs.providers.PrimaryActionProvider
import ai.priledex.obfs.providers.SecondaryActionProvider
import databinding.MessageDeliveryStatusBinding
import recycler.BaseViewHolder

/**
 * Holds the Views for a particular message item.
 */
internal class ActionItemViewHolder(
  val binding: MessageDeliveryStatusBinding,
  val onActionButtonClick: ActionButtonHandler,
  val messageBubbleClicked: ItemActionHandler,
) : BaseViewHolder(binding.root) {

  /**
   * Computed on first access, then shared by every later bind of this holder.
   */
  val primary by lazy(PrimaryActionProvider)

  /**
   * Lazy, so it is never created unless read.
   */
  val secondary by lazy(SecondaryActionProvider)
}
