/*
 * Carries one string value; equals, hashCode and copy follow from the data class.
 */
package app.address

data class LastNameChange(val value: String) : HiltComponentMarker
