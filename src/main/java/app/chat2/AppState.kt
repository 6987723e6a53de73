package app.chat2

/** What the chat's notification bar shows: nothing (Idle) or a notification (Visible). */
abstract class AppState
