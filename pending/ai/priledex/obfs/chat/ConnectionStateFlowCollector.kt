/*
 * Returns d_2.k applied to isInForeground wrapped in a FlowMapper.
 */
package ai.priledex.obfs.chat

import app.chat.ChatSession
import app.flow.FlowMapper
import kotlinx.coroutines.flow.d_2

internal suspend fun ChatSession.foregroundChanges() =
    d_2.k(FlowMapper(isInForeground, 12))
