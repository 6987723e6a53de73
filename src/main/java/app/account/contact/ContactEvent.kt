package app.account.contact

/** What the contact form sends to its handler (ContactScreenOnEvent, ContactViewModel.onEvent). */
interface ContactEvent

/** The screen's back arrow. */
object BackClicked : ContactEvent

/** The form's send button. */
object SubmitClicked : ContactEvent

/** The regulations link beside the terms box. */
object RegulationClicked : ContactEvent
