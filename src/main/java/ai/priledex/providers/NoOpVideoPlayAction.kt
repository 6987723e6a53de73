/*
 * A play action that does nothing and returns Unit whenever it is invoked.
 */
package ai.priledex.providers

object NoOpVideoPlayAction : () -> Unit {
    override fun invoke() = Unit
}
