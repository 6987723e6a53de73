/*
 * Waits delayMillis, then scrolls the fragment to its first message, passing the delay as an Int.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment
import kotlinx.coroutines.delay

internal suspend fun delayedResultPoster(
    delayMillis: Long,
    host: ChatFragment
) {

    delay(delayMillis)

    host.scrollToFirstMessage(delayMillis.toInt())
}
