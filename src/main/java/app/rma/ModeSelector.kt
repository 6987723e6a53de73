package app.rma

/** The guest return form's events (its view model's RmaGuestFormEvent): the order number and e-mail typed, and ToggleMode's back and NEXT. */
interface ModeSelector
