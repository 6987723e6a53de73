/*
 * Carries an edited account-holder name as a bank screen event.
 */
package app.ui.base

data class AccountHolderChange(val accountHolder: String) : BankScreenEvent
