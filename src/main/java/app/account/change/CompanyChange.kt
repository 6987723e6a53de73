/*
 * Wraps a new company value as an AccountChange, compared by value.
 */
package app.account.change

data class CompanyChange(val value: String) : AccountChange
