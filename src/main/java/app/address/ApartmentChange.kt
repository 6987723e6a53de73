/*
 * Holds one string value as a data class, so equal strings give equal instances.
 */
package app.address

data class ApartmentChange(val value: String) : HiltComponentMarker
