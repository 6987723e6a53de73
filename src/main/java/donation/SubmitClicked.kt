package donation

import app.ui.donation.ComponentBase

/** The address form's NEXT: its fields are checked, then the summary opens. */
object SubmitClicked : ComponentBase()
