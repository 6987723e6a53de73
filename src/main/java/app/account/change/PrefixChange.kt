/*
 * Wraps a new prefix value as an AccountChange, compared by value.
 */
package app.account.change

data class PrefixChange(val value: String) : AccountChange
