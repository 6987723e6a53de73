package snackbar

/** The elite status was activated. */
object EliteStatusActivated
