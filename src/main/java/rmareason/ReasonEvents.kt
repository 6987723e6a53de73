package rmareason

import app.ui.rmareason.ReasonItem

// The claim reason screen's events without a value (declared nowhere; written from the screen's handler).

/** The top bar's back arrow; the handler answers it with retry(). */
data object Retry : ReasonItem

/** The bottom button: go on to the solution with the picked reason. */
data object Continue : ReasonItem
