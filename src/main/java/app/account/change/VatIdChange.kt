/*
 * Wraps a new VAT ID value as an AccountChange, compared by value.
 */
package app.account.change

data class VatIdChange(val value: String) : AccountChange
