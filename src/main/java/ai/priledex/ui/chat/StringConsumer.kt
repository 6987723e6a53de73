/*
 * Takes a message string and ignores it, so nothing happens.
 */
package ai.priledex.ui.chat

object StringConsumer : (String) -> Unit {

    override fun invoke(message: String) {
        // ignore
    }
}
