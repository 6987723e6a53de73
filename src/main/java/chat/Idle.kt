package chat

import app.chat2.AppState

/** The notification bar shows nothing. */
object Idle : AppState()
