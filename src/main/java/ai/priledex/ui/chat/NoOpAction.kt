/*
 * No-argument action that performs nothing when invoked and returns right away.
 */
package ai.priledex.ui.chat

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
