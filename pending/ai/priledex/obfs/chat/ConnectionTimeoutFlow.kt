/*
 * Returns d_2.j applied to updateEvents and the value 2500L.
 */
package ai.priledex.obfs.chat

import app.chat.ChatSession
import kotlinx.coroutines.flow.d_2

internal suspend fun ChatSession.updateEventsFlow() =
    d_2.j(updateEvents, 2500L)
