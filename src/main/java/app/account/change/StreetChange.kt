/*
 * Wraps a new street value as an AccountChange, compared by value.
 */
package app.account.change

data class StreetChange(val value: String) : AccountChange
