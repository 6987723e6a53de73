/*
 * Wraps a new last name as an AccountChange, compared by value.
 */
package app.account.change

data class LastNameChange(val value: String) : AccountChange
