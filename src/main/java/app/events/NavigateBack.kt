package app.events

/** The event details' back (declared nowhere; written from ScreenEventHandler, which leaves the screen on it). */
object NavigateBack : UiEvent
