/*
 * Opens the clicked video URL through the view model; the chat item is not forwarded.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment
import app.chat.messages.ChatItem

internal class VideoUrlHandler(private val host: ChatFragment) : (ChatItem, String) -> Unit {
    override fun invoke(chatItem: ChatItem, videoUrl: String) {
        host.viewModel.onOpenVideoUrl(videoUrl)
    }
}
