/*
 * Holds two AnalyticsTracker objects on the IO dispatcher. refreshSession reads the current
 * session, then passes a0.u the repository's IO dispatcher and a SetTypingState built from
 * viaClick, the message repository and the session's conversation id.
 */
package app.download

import ai.priledex.conversation.SetTypingState
import ai.priledex.obfs.exception.ConfigurationMissingException
import app.dispatchers.DispatchersProvider
import app.injection2.MessageRepository
import app.network.apollo.SessionManager
import app.shared.AnalyticsTracker
import ia0.a0

class SessionSyncer(
    val sessionDataProvider: SessionManager,
    dispatchersProvider: DispatchersProvider,
    val conversationRepository: MessageRepository,
) {

    val sendMutex =
        AnalyticsTracker(dispatchersProvider.io)
    val syncMutex =
        AnalyticsTracker(dispatchersProvider.io)

    companion object {

        suspend fun refreshSession(self: SessionSyncer, viaClick: Boolean) {
            val session = self.sessionDataProvider.getSession()
            // A session without a conversation id stops here with ConfigurationMissingException,
            // before anything reaches the repository.
            val conversationId =
                session.conversationId ?: throw ConfigurationMissingException()
            val repository = self.conversationRepository
            a0.u(
                repository.dispatchersProvider.io,
                SetTypingState(viaClick, repository, conversationId, null),
            )
        }
    }
}
