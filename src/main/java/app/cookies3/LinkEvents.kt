package app.cookies3

/** The events that `app.donation.EventConsumer`'s kinds 1 to 4 send for a tapped link (declared nowhere; written from it). */
object SaveEvent
object CancelEvent
object ConfirmEvent
object RetryEvent
