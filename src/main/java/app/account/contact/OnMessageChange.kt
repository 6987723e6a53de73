/*
 * Carries a single string value as a ContactEvent, with data class equality over that string.
 */
package app.account.contact

data class OnMessageChange(val value: String) : ContactEvent
