/*
 * Wraps one immutable string, so instances compare equal exactly when strings match.
 */
package app.address

data class PhoneChange(val value: String) : HiltComponentMarker
