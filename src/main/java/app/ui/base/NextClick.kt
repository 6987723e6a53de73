package app.ui.base

/**
 * The return bank form's NEXT tapped (declared nowhere; written from the return bank view model's onEvent).
 */
object NextClick : BankScreenEvent
