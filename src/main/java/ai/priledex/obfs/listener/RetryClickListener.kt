package ai.priledex.obfs.listener

import ai.priledex.chat.controller.ItemClickHandler
import app.chat.messages.ChatItem

/** "Try again" under a failed message: hands the message to the retry handler. */
internal class RetryClickListener(private val onRetryButtonClick: ItemClickHandler, private val item: ChatItem) : () -> Unit {
    override fun invoke() = onRetryButtonClick(item)
}
