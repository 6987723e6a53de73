package ai.priledex.chat.processor

import ai.priledex.chat.model.GlobalNotification
import ai.priledex.obfs.chat.MessageHistorySync
import ai.priledex.obfs.chat.logLifecycleEvent
import ai.priledex.obfs.messages.FindNewestNotDraftMessage
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.chat.ChatSession
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlin.jvm.internal.Ref

// The chat session's collectors, which ConnectionStateCoroutine starts once the chat is active: each source is a flow
// of the session, each collector what the session does with its values.

/** The app's foreground state (ViewModelLifecycleObserver's flag), after the first value. */
internal class ProcessLifecycleSource(private val session: ChatSession) : () -> Flow<Boolean> {
    override fun invoke(): Flow<Boolean> = session.selectedFile.filterNotNull().distinctUntilChanged().drop(1)
}

/** The app going to the background is told to the chat server; its return is told by the session's start (close). */
internal class ProcessLifecycleCollector(private val session: ChatSession) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) session.logLifecycleEvent(false)
    }
}

/** The device's internet, as the network callback reports it: true while the active network has internet. */
internal class ConnectionStatusSource(private val session: ChatSession) : () -> Flow<Boolean> {
    override fun invoke(): Flow<Boolean> = callbackFlow {
        val checker = session.checkInternetConnectionStatusUseCase.internetConnectionStatusChecker
        val manager = checker.context.getSystemService(ConnectivityManager::class.java)!!
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(checker.isConnected()) }
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) { trySend(checker.isConnected()) }
            override fun onLost(network: Network) { trySend(checker.isConnected()) }
        }
        manager.registerDefaultNetworkCallback(callback)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}

/**
 * The connection bar: losing the internet shows the connection error once; its return shows that the chat is connected
 * again and fetches the messages missed meanwhile. [errorShown] is shared with the chat's start, which may have shown
 * the error already.
 */
internal class ConnectionStatusCollector(
    private val session: ChatSession,
    private val errorShown: Ref.BooleanRef,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value && !errorShown.element) {
            errorShown.element = true
            session.isStopped = true
            session.connectionState.value = false
            session.globalNotificationNotifier.show(GlobalNotification.CHAT_CONNECTION_ERROR)
        } else if (value && errorShown.element) {
            errorShown.element = false
            session.connectionState.value = true
            session.globalNotificationNotifier.show(GlobalNotification.CHAT_CONNECTION_RESTORED)
            MessageHistorySync(session, 0L).run()
        }
    }
}

/** The list showing its newest message (OnIndexZeroLambda). */
internal class ChatEventsSource(private val session: ChatSession) : () -> Flow<Any?> {
    override fun invoke(): Flow<Any?> = session.newMessageEvents
}

/** The newest message seen: the conversation is read up to it. */
internal class ChatEventsCollector(private val session: ChatSession) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val newest = FindNewestNotDraftMessage(session.chatProcessorMessagesHolder)() ?: return
        session.notifyMessageReadUseCase(newest.timestampMillis)
    }
}

/** The time of the last message the list shows as it scrolls (ScrollPositionLambda), once it rests for 2.5 s. */
internal class SessionEventsSource(private val session: ChatSession) : () -> Flow<Any?> {
    @OptIn(FlowPreview::class)
    override fun invoke(): Flow<Any?> = session.updateEvents.debounce(2500L)
}

/** The messages shown up to that time are delivered and read. */
internal class SessionEventsCollector(private val session: ChatSession) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val time = value as? Long ?: return
        session.notifyMessageDeliveredUseCase(time)
        session.notifyMessageReadUseCase(time)
    }
}
