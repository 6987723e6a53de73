package app.donation

/** The event that [EventConsumer]'s kind 0 sends for a tapped link (declared nowhere; written from it). */
object DismissEvent
