package app.ui.base

/**
 * An edit on the return bank form: account holder, account number or country code.
 */
sealed interface BankScreenEvent
