/*
 * Wraps one string as a ContactEvent, and two events holding the same string compare equal.
 */
package app.account.contact

data class OnEmailChange(val value: String) : ContactEvent
