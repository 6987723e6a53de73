/*
 * Records the last active time on the fragment's view model, then emits a chat close event.
 */
package ai.priledex.chat.controller

import app.chat2.ChatCloseEvent
import app.chat2.ChatFragment

class ShowEmptyLambda(private val owner: ChatFragment) : () -> Unit {
    override fun invoke() : Unit = with(owner.viewModelDelegate.value) {
        saveLastActiveTimestamp()
        uploadEvents.emit(ChatCloseEvent)
    }
}
