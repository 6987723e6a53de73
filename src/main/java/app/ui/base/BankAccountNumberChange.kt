/*
 * Carries a newly entered bank account number as a bank screen event.
 */
package app.ui.base

data class BankAccountNumberChange(val number: String) : BankScreenEvent
