/*
 * Carries a single string value, compared by content as a data class.
 */
package app.address

data class PrefixChange(val value: String) : HiltComponentMarker
