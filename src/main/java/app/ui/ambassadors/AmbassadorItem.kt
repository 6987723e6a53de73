package app.ui.ambassadors

import ambassadors.AmbassadorsEvent

/** An ambassadors' screen event about the list (AmbassadorClicked). */
interface AmbassadorItem : AmbassadorsEvent

/** Load the ambassadors again. */
object RetryEvent : AmbassadorsEvent
