/*
 * Wraps a new country value as an AccountChange, compared by value.
 */
package app.account.change

data class CountryChange(val value: String) : AccountChange
