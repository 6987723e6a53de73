package student

/** What the student form sends its view model (declared nowhere, written from the form's handler). */
interface StudentEvent

object Retry : StudentEvent

object VerifyClicked : StudentEvent
