/*
 * Keeps one shared message flow per topic and feeds it from a live GraphQL subscription. flow()
 * creates a topic's flow on first use under the lock and binds it; bindTopic starts the producer
 * and a subscriber-count watcher in a new scope, then swaps that scope in for the topic's previous
 * one. resubscribeAll rebinds every stored topic, and clear cancels all scopes and empties both
 * maps so the next flow() call starts fresh.
 */
package app.download

import ai.priledex.download.FileRepository
import scope.AnalyticsTracker
import app.chat.graphql.NewMessageSubscription
import connection.InternetConnectionStatusChecker
import app.coroutines.SafeLauncher
import dispatchers.DispatchersProvider
import app.injection2.MessageRepository
import app.network.apollo.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SubscriptionManagerImpl(
    val conversationRepository: MessageRepository,
    val internetConnectionStatusChecker: InternetConnectionStatusChecker,
    val dispatchersProvider: DispatchersProvider,
    val sessionDataProvider: SessionManager
) {
    val subscriptions = ConcurrentHashMap<FileRepository, MutableSharedFlow<Any?>>()
    val subscriptionJobs = ConcurrentHashMap<FileRepository, CoroutineScope>()
    val subscriptionScope = AnalyticsTracker(Dispatchers.IO)
    /**
     * Reentrancy matters: flow() and resubscribeAll() call bindTopic while holding this lock, and
     * bindTopic takes it again at its end.
     */
    val lock = ReentrantLock()

    /** The shared flow of a topic's live messages; the first call for a topic starts its subscription. */
    fun flow(topic: FileRepository, bufferCapacity: Int): MutableSharedFlow<Any?> = lock.withLock {
        // With no replay, values emitted while nobody collects are dropped; bufferCapacity is how
        // many values emit can queue for slow collectors before it suspends.
        subscriptions[topic] ?: MutableSharedFlow<Any?>(extraBufferCapacity = bufferCapacity).also {
            subscriptions[topic] = it
            bindTopic(topic, it)
        }
    }

    private fun resubscribeAll() {
        lock.withLock {
            subscriptions.forEach { (key, value) -> bindTopic(key, value) }
        }
    }

    fun clear() {
        lock.withLock {
            subscriptionJobs.values.forEach { it.cancel() }
            subscriptionJobs.clear()
            subscriptions.clear()
            subscriptionScope.clear()
        }
    }

    fun bindTopic(topic: FileRepository, value: MutableSharedFlow<Any?>) {
        val jobsMap = subscriptionJobs
        // Each binding gets its own scope so a later rebind can cancel exactly this producer and
        // watcher; only the CONVERSATION topic gets a source, and any other topic keeps a flow
        // that nothing here emits into.
        val scope = AnalyticsTracker(dispatchersProvider.main)
        when (topic) {
            FileRepository.CONVERSATION -> {
                // Blocks the calling thread until the session is read, and from flow() or
                // resubscribeAll() it does so while the lock is held; reading it on each bind
                // picks up the current conversation and user.
                val session = runBlocking { sessionDataProvider.getSession() }
                val conversationId = session.conversationId
                val userId = session.userId
                val subscription = NewMessageSubscription(
                    conversationId,
                )
                val apolloClient = conversationRepository.authenticatedApolloClientProvider.getApolloClient()
                val subscriptionFlow = apolloClient.subscription(subscription).toFlow()
                val messageFlow = subscriptionFlow.map {
                    conversationRepository.apolloObjectsMapper.mapMessage(it.dataOrThrow().newMessage.message, userId)
                }.flowOn(conversationRepository.dispatchersProvider.main)
                SafeLauncher.launch(
                    20,
                    { messageFlow },
                    { resubscribeAll() },
                    { value.emit(it) },
                    scope
                )
                // Watches the subscriber count of the shared flow and drops the topic from the map
                // when the count later falls back to zero.
                SafeLauncher.launch(
                    20,
                    { value.subscriptionCount.drop(1).filter { it == 0 } },
                    { },
                    { subscriptions.remove(topic) },
                    scope
                )
                lock.withLock {
                    // Cancelling the old scope after the new one has started keeps a rebind from
                    // leaving two producers emitting into the same flow.
                    jobsMap[topic]?.cancel()
                    jobsMap[topic] = scope
                }
            }
        }
    }
}
