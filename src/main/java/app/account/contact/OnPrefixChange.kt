/*
 * Carries one prefix string as a ContactEvent, and events with equal prefixes compare equal.
 */
package app.account.contact

data class OnPrefixChange(val prefix: String) : ContactEvent
