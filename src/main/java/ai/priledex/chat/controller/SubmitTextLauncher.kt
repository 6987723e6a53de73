/*
 * Starts a fresh SubmitTextAction for each text through the controller's launch helper.
 */
package ai.priledex.chat.controller

import app.chat2.PriledexChatController as ChatViewModel
import util.launch

class SubmitTextLauncher(val owner: ChatViewModel) {
    suspend operator fun invoke(text: String) {
        owner.launch { SubmitTextAction(owner, text)() }
    }
}
