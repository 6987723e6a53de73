package app.events

/** The event details' back (declared nowhere; written from ScreenEventHandler, which retries on it). */
object NavigateBack : UiEvent
