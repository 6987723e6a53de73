package viewholders

import ai.priledex.chat.controller.ItemActionHandler
import ai.priledex.chat.controller.ItemClickHandler
import ai.priledex.obfs.providers.PrimaryRetryProvider
import ai.priledex.obfs.providers.SecondaryRetryProvider
import databinding.MessageBinding
import recycler.BaseViewHolder

/**
 * Holds the Views for a particular message item.
 */
internal class RetryMessageViewHolder(
  val binding: MessageBinding,
  val onRetryButtonClick: ItemClickHandler,
  val messageBubbleClicked: ItemActionHandler,
) : BaseViewHolder(binding.root) {

  /**
   * Created once on first access and reused across rebinds.
   */
  val primary by lazy(PrimaryRetryProvider)

  /**
   * Lazy; unread in a bind means never built.
   */
  val secondary by lazy(SecondaryRetryProvider)
}
