/*
 * Carries a single e-mail string as an AccountEvent.
 */
package account

internal data class EmailChange(val email: String) : AccountEvent
