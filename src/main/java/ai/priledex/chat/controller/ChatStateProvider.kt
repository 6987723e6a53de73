/*
 * Returns the chat processor's current chatState each time it is called, without caching it.
 */
package ai.priledex.chat.controller

import app.chat2.PriledexChatController

class ChatStateProvider(private val controller: PriledexChatController) : () -> Any? {
    override fun invoke(): Any? {
        return controller.chatProcessor.chatState
    }
}
