package viewholders

import ai.priledex.chat.controller.ItemActionHandler
import ai.priledex.chat.controller.ItemClickHandler
import ai.priledex.obfs.providers.LabelProvider
import ai.priledex.obfs.providers.TimeProvider
import databinding.MessageBinding
import recycler.BaseViewHolder

/**
 * Holds the Views for a particular message item.
 */
internal class MessageViewHolder(
  val binding: MessageBinding,
  val onRetryButtonClick: ItemClickHandler,
  val messageBubbleClicked: ItemActionHandler,
) : BaseViewHolder(binding.root) {

  /**
   * Resolved on first read and kept for every later bind of this recycled holder.
   */
  val label by lazy(LabelProvider)

  /**
   * Lazy, so binding a message that never shows a time costs nothing here.
   */
  val time by lazy(TimeProvider)
}
