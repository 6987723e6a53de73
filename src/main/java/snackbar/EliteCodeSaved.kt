package snackbar

/** The elite code kept while signed out, to be activated after signing in. */
data class EliteCodeSaved(val eliteCode: String?)
