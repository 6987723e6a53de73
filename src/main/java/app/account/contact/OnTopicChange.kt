/*
 * Carries one string value as a ContactEvent; any string, including an empty one, is accepted.
 */
package app.account.contact

data class OnTopicChange(val value: String) : ContactEvent
