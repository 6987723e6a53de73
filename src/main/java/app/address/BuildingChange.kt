/*
 * Wraps a single string value; data class equality compares only that string.
 */
package app.address

data class BuildingChange(val value: String) : HiltComponentMarker
