/*
 * Carries one string value as a ContactEvent, with no check on its format or length.
 */
package app.account.contact

data class OnOrderNumberChange(val value: String) : ContactEvent
