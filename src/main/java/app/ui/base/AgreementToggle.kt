package app.ui.base

/**
 * The account holder agreement's checkbox tapped on the return bank form (declared nowhere; written from the return bank view model's onEvent).
 */
object AgreementToggle : BankScreenEvent
