/*
 * Holds one string value; data class equality compares only that string.
 */
package app.address

data class StreetChange(val value: String) : HiltComponentMarker
