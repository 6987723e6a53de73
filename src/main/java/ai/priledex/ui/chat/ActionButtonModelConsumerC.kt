/*
 * Consumes an ActionButton without acting on it, so no action follows.
 */
package ai.priledex.ui.chat

import chat.model.ActionButton

object ActionButtonModelConsumerC : (ActionButton) -> Unit {

    override fun invoke(actionButton: ActionButton) {
        // ignore
    }
}
