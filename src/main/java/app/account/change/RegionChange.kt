/*
 * Wraps a new region value as an AccountChange, compared by value.
 */
package app.account.change

data class RegionChange(val value: String) : AccountChange
