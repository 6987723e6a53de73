package app.rma

/**
 * ModeSelector variant that carries the order number typed in the guest return form.
 */
class PhoneRecipient(val number: String) : ModeSelector
