/*
 * Wraps a new city value as an AccountChange, compared by value.
 */
package app.account.change

data class CityChange(val value: String) : AccountChange
