/*
 * Only at position 0, records the last active time and signals a new message with tryEmit, whose
 * result is ignored.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment

class OnIndexZeroLambda(private val owner: ChatFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position == 0) {
            owner.viewModelDelegate.value.saveLastActiveTimestamp()
            owner.viewModelDelegate.value.chatProcessor.newMessageEvents.tryEmit(Unit)
        }
    }
}
