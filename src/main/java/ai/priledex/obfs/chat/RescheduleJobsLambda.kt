package ai.priledex.obfs.chat

import app.chat.ChatSession

/** On the chat's start: tells the chat server that the app is in the foreground. */
internal class RescheduleJobsLambda(private val session: ChatSession) : suspend () -> Unit {
    override suspend fun invoke() = session.logForegroundEvent()
}
