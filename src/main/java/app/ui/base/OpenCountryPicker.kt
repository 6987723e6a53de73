package app.ui.base

/**
 * The return bank form's country code field tapped, to pick the country (declared nowhere; written from the return bank view model's onEvent).
 */
object OpenCountryPicker : BankScreenEvent
