/*
 * Wraps one string in a data class with value-based equality and copy.
 */
package app.address

data class CountryChange(val value: String) : HiltComponentMarker
