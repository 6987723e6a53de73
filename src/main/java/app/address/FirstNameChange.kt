/*
 * Holds a single string value, compared by content through data class equality.
 */
package app.address

data class FirstNameChange(val value: String) : HiltComponentMarker
