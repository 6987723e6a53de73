package app.rma

/**
 * ModeSelector variant that sends the request to a phone number.
 */
class PhoneRecipient(val number: String) : ModeSelector
