/*
 * Carries one string value as a ContactEvent; the type itself adds no formatting, trimming or
 * validation.
 */
package app.account.contact

data class OnPhoneNumberChange(val value: String) : ContactEvent
