/*
 * Wraps a new first name as an AccountChange, compared by value.
 */
package app.account.change

data class FirstNameChange(val value: String) : AccountChange
