package ai.priledex.chat.controller

import app.chat2.PriledexChatController as ChatViewModel
import chat.Idle
import kotlinx.coroutines.delay

class DelayedEmitAction(val owner: ChatViewModel) {
    suspend operator fun invoke() {
        // Reset the status to idle after a short pause
        delay(3000L)
        // Runs only if not cancelled during the 3000 ms delay.
        owner.statusFlow.value = Idle
    }
}
