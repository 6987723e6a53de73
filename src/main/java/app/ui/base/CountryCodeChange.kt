/*
 * Carries a picked country code as a bank screen event.
 */
package app.ui.base

data class CountryCodeChange(val code: String) : BankScreenEvent
