/*
 * Wraps one string value; equality and hashing come from the data class.
 */
package app.address

data class RegionChange(val value: String) : HiltComponentMarker
