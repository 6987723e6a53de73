/*
 * Enables or disables the chat input's attachment button; it does nothing while the fragment has
 * no binding.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment

class AttachmentButtonToggle(private val fragment: ChatFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.binding?.chatInputView?.attachmentButtonEnabled = p1
    }
}
