package app.events

/** The event details' share of the event's address (declared nowhere; written from ScreenEventHandler). */
object OpenEventUrl : UiEvent
