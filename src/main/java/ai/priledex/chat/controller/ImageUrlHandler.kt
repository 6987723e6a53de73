/*
 * Opens the image gallery at the clicked image URL; only the URL is forwarded, not the chat item.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment
import app.chat.messages.ChatItem

class ImageUrlHandler(private val host: ChatFragment) : (ChatItem, String) -> Unit {
    override fun invoke(chatItem: ChatItem, imageUrl: String) {
        host.viewModel.onOpenImageGallery(imageUrl)
    }
}
