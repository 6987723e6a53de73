/*
 * Passes the captured video file and its URL to the holder's play handler. The file's fileUrl must
 * be non-null, or the !! throws.
 */
package ai.priledex.providers

import app.chat.messages.VideoFile as VideoFileTemplate
import viewholders.VideoFileItemViewHolder

internal class VideoPlayClickHandler(
    private val owner: VideoFileItemViewHolder,
    private val item: VideoFileTemplate
) : () -> Unit {
    override fun invoke() {
        owner.onPlayVideoButtonClick(item, item.fileUrl!!)
    }
}
