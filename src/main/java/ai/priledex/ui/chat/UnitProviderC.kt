/*
 * Runs nothing when invoked, so it can stand in wherever a callback is required.
 */
package ai.priledex.ui.chat

object UnitProviderC : () -> Unit {

    override fun invoke() {}
}
