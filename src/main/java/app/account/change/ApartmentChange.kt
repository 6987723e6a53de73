/*
 * Wraps a new apartment value as an AccountChange, compared by value.
 */
package app.account.change

data class ApartmentChange(val value: String) : AccountChange
