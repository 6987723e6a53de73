/*
 * Wraps a new phone value as an AccountChange, compared by value.
 */
package app.account.change

data class PhoneChange(val value: String) : AccountChange
