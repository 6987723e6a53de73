package ai.priledex.obfs.providers

import app.chat.messages.MediaTemplate
import app.chat.messages.VideoContent
import viewholders.MediaItemViewHolder

/** Play tapped on a video template: its video URL goes to the holder's play handler. */
internal class MediaVideoPlayCallback(private val owner: MediaItemViewHolder, private val item: MediaTemplate) : () -> Unit {
    override fun invoke() = owner.onPlayVideoButtonClick(item, (item.mediaType as VideoContent).url)
}
