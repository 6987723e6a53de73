/*
 * String callback that ignores the value passed to it and does nothing.
 */
package ai.priledex.ui.chat

internal object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {}
}
