/*
 * No-argument callback that does nothing when invoked, for places that need one.
 */
package ai.priledex.ui.chat

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
