package ai.priledex.chat.controller

import chat.ChatViewModel

class SubmitTextAction(val owner: ChatViewModel, val text: String) {
    suspend operator fun invoke() {
        owner.updateMessagePreviewUseCase.setConversation(text)
    }
}
