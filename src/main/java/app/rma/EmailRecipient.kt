package app.rma

/**
 * ModeSelector variant that carries the e-mail address typed in the guest return form.
 */
class EmailRecipient(val email: String) : ModeSelector
