package app.rma

/**
 * ModeSelector variant that sends the request to an email address.
 */
class EmailRecipient(val email: String) : ModeSelector
