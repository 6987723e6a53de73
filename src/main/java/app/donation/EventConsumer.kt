/*
 * Turns Compose link clicks into callback events chosen by a type code. Codes 0–4 send fixed event
 * objects. Any other code forwards the URL of a Url annotation, and other annotation kinds are
 * ignored.
 */
package app.donation

import app.cookies3.CancelEvent
import app.cookies3.ConfirmEvent
import app.cookies3.RetryEvent
import app.cookies3.SaveEvent
import androidx.compose.ui.text.LinkAnnotation as Event
import androidx.compose.ui.text.LinkInteractionListener as EventListener
import androidx.compose.ui.text.LinkAnnotation.Url as StringEvent

class EventConsumer(private val type: Int, private val callback: (Any) -> Unit) : EventListener {
    override fun onClick(event: Event) {
        when(type) {
            0 -> callback(DismissEvent)
            1 -> callback(SaveEvent)
            2 -> callback(CancelEvent)
            3 -> callback(ConfirmEvent)
            4 -> callback(RetryEvent)
            else -> when (event) {
                is StringEvent -> callback(event.url)
            }
        }
    }
}
