/*
 * Hands the captured text to the controller's message-preview use case as the conversation.
 */
package ai.priledex.chat.controller

import app.chat2.PriledexChatController as ChatViewModel

class SubmitTextAction(val owner: ChatViewModel, val text: String) {
    suspend operator fun invoke() {
        owner.updateMessagePreviewUseCase.setConversation(text)
    }
}
