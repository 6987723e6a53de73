/*
 * Holds one string in a data class with generated equality and copying.
 */
package app.address

data class PostcodeChange(val value: String) : HiltComponentMarker
