package ai.priledex.providers

import app.chat.messages.MediaTemplate
import viewholders.MediaItemViewHolder

/**
 * Starts playback for the media item using the URL taken from its media type.
 */
class InitialStateDispatcherF(
    private val owner: MediaItemViewHolder,
    private val item: MediaTemplate
) : () -> Unit {

    override fun invoke() {
        owner.onPlayVideoButtonClick(item, item.mediaType.url)
    }
}
