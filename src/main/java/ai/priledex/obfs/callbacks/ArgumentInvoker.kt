/*
 * Binds one chat item to a callback so that the callback can run later with no arguments.
 */
package ai.priledex.obfs.callbacks

import app.chat.messages.ChatItem

class ArgumentInvoker(
    private val function: (ChatItem) -> Unit,
    private val argument: ChatItem
) : () -> Unit {

    override fun invoke() {
        function.invoke(argument)
    }
}
