/*
 * Bundles the session manager, the dispatcher provider and the message repository into one
 * constructor-injected value with public properties.
 */
package app.holders

import app.network.apollo.SessionManager
import app.injection2.MessageRepository
import dispatchers.DispatchersProvider

class ChatDependencies(
    val sessionDataProvider: SessionManager,
    val dispatchersProvider: DispatchersProvider,
    val conversationRepository: MessageRepository
)
