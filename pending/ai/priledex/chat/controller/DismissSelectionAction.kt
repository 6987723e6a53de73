/*
 * Ignores its Unit argument and calls the fragment's scrollToFirstMessage with null.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment

class DismissSelectionAction(private val fragment: ChatFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.scrollToFirstMessage(null)
    }
}
