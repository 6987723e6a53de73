/*
 * Accepts a QuickButton and does nothing, so clicks routed here have no effect.
 */
package ai.priledex.chat.events

import app.chat.messages.QuickButton

object ChatEventIgnorer : (QuickButton) -> Unit {

    override fun invoke(quickButton: QuickButton) {
        // ignore chat events
    }
}
