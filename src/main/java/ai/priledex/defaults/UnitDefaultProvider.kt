/*
 * A function with no arguments that does nothing, for callers that need some action to run.
 */
package ai.priledex.defaults

object UnitDefaultProvider : () -> Unit {

    override fun invoke() {}
}
