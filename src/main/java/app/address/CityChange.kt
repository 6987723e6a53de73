/*
 * Carries one immutable string; two instances are equal when their strings match.
 */
package app.address

data class CityChange(val value: String) : HiltComponentMarker
