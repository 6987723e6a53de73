package app.ui.base

/**
 * A retry of the return bank form's load (declared nowhere; written from the return bank view model's onEvent).
 */
object RetryClick : BankScreenEvent
