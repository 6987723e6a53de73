/*
 * Wraps a new postcode value as an AccountChange, compared by value.
 */
package app.account.change

data class PostcodeChange(val value: String) : AccountChange
