/*
 * A function with no arguments and no effect, for callers that need a callback.
 */
package ai.priledex.ui.chat

object UnitProviderB : () -> Unit {

    override fun invoke() {}
}
