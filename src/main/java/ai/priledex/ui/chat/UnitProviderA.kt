/*
 * An action with no arguments whose body is empty, so calling it does nothing.
 */
package ai.priledex.ui.chat

object UnitProviderA : () -> Unit {

    override fun invoke() {}
}
