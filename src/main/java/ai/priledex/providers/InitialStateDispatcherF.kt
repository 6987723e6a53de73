/*
 * Passes the captured template and its video URL to the holder's play handler. The template's
 * mediaType must be VideoContent, or the cast throws.
 */
package ai.priledex.providers

import app.chat.messages.MediaTemplate
import app.chat.messages.VideoContent
import viewholders.MediaItemViewHolder

internal class InitialStateDispatcherF(
    private val owner: MediaItemViewHolder,
    private val item: MediaTemplate
) : () -> Unit {

    override fun invoke() {
        owner.onPlayVideoButtonClick(item, (item.mediaType as VideoContent).url)
    }
}
