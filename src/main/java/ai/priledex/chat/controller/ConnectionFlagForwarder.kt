/*
 * Writes the given flag into the controller's downloadingState, so observers of that state see the
 * new value.
 */
package ai.priledex.chat.controller

import app.chat2.PriledexChatController

class ConnectionFlagForwarder(
    private val controller: PriledexChatController
) {
    suspend operator fun invoke(flag: Boolean) {
        val downloading = controller.downloadingState
        downloading.value = flag
    }
}
