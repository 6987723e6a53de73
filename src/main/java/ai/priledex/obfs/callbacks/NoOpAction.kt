/*
 * A no-argument action that does nothing and returns Unit on every call.
 */
package ai.priledex.obfs.callbacks

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
