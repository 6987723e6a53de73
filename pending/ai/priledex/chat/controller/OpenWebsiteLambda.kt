/*
 * Records the last active time on the fragment's view model, then emits an open-url event for a
 * fixed web address.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment
import app.chat2.OpenUrlEvent

class OpenWebsiteLambda(private val owner: ChatFragment) : () -> Unit {
    override fun invoke() : Unit = with(owner.viewModelDelegate.value) {
        saveLastActiveTimestamp()
        uploadEvents.emit(OpenUrlEvent("https://www.vendor.example"))
    }
}
