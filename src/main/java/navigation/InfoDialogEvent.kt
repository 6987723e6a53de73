package navigation

/** A dialog to show (the older account address form's: a default address can't be deleted); declared nowhere. */
data class InfoDialogEvent(val isVisible: Boolean)
