/*
 * No-argument callback whose invocation has no effect and returns at once.
 */
package ai.priledex.ui.chat

internal object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
