/*
 * Fetches the widget configuration and then starts the chat connection or reports an error. While
 * the config loads, downloadingState is true. Status 0 clears that flag, marks the processor
 * connected, registers a process lifecycle observer once, checks connectivity and launches
 * collectors in the processor's background scope. Status 1 reports a connection error instead.
 * Whatever the status, connectedState is set last.
 */
package ai.priledex.chat.controller

import ai.priledex.chat.model.GlobalNotification
import ai.priledex.chat.processor.ChatEventsCollector
import ai.priledex.chat.processor.ChatEventsSource
import ai.priledex.chat.processor.ConnectionStatusCollector
import ai.priledex.chat.processor.ConnectionStatusSource
import ai.priledex.chat.processor.ProcessLifecycleCollector
import ai.priledex.chat.processor.ProcessLifecycleSource
import ai.priledex.chat.processor.SessionEventsCollector
import ai.priledex.chat.processor.SessionEventsSource
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.chat2.PriledexChatController
import coroutines.CoroutineBuilders
import kotlin.jvm.internal.Ref
import logging.SdkLogger

class ConnectionStateCoroutine(
    private val controller: PriledexChatController,
    private val reconnected: Boolean
) {
    suspend operator fun invoke() {
        val self = controller
        // Set before the suspending config fetch; this method clears it only on status 0.
        self.downloadingState.value = true
        val widgetConfig = self.getWidgetConfigUseCase()
        // Status ordinal 0 starts the chat session, 1 reports a connection error
        when (widgetConfig.status.ordinal) {
            0 -> {
                self.downloadingState.value = false
                // The restored notice is shown only when the constructor flag marks this run as a
                // reconnection.
                if (reconnected) {
                    self.globalNotificationNotifier.show(GlobalNotification.CHAT_CONNECTION_RESTORED)
                }
                val session = self.chatProcessor
                with(session) {
                    connectionState.value = true

                    // The isInitialized guard means the process lifecycle observer and its collector
                    // are registered once per processor.
                    if (!isInitialized) {
                        try {
                            val lifecycleOwner = ProcessLifecycleOwner.get()
                            lifecycleOwner.lifecycle.addObserver(connectionObserver)
                            // isInitialized is set right after addObserver, so a later failure in this
                            // block does not lead to a second registration.
                            isInitialized = true
                            val isForeground = lifecycleOwner.lifecycle.currentState.isAtLeast(
                                Lifecycle.State.STARTED
                            )
                            // Seeds selectedFile with whether the app was at least STARTED at
                            // registration time, before the lifecycle collector starts.
                            selectedFile.value = isForeground
                            CoroutineBuilders.launchCollecting(
                                backgroundScope,
                                ProcessLifecycleSource(this),
                                SdkLogger::d,
                                ProcessLifecycleCollector(this)
                            )
                            if (isForeground) {
                                // Runs close() right away when the app is already in the
                                // foreground at registration.
                                close()
                            }
                        } catch (e: Throwable) {
                            Log.d("PriledexSdk", "PriledexSdk: app lifecycle observer register failed", e)
                        }
                    }
                    // Passed to ConnectionStatusCollector; it is set to true below only when the
                    // initial check finds no connection.
                    val connectionErrorShown = Ref.BooleanRef()
                    // When offline at start, the error notice is shown and the processor is marked
                    // stopped and disconnected, yet the collectors below are still launched.
                    if (!checkInternetConnectionStatusUseCase.execute()) {
                        globalNotificationNotifier.show(GlobalNotification.CHAT_CONNECTION_ERROR)
                        connectionErrorShown.element = true
                        isStopped = true
                        connectionState.value = false
                    }
                    // These three collectors are launched on every status 0 run, unlike the
                    // lifecycle collector, which the isInitialized guard limits.
                    CoroutineBuilders.launchCollecting(
                        backgroundScope,
                        ConnectionStatusSource(this),
                        collector = ConnectionStatusCollector(this, connectionErrorShown)
                    )
                    CoroutineBuilders.launchCollecting(
                        backgroundScope,
                        ChatEventsSource(this),
                        collector = ChatEventsCollector(this)
                    )
                   CoroutineBuilders.launchCollecting(
                        backgroundScope,
                        SessionEventsSource(this),
                        collector = SessionEventsCollector(this)
                    )
                }
            }
            1 -> {
                self.reportConnectionError(true)
            }
        }
        // Runs for any status, including ones other than 0 and 1; the value is false exactly when
        // the config is whitelabel.
        self.connectedState.value = !widgetConfig.whitelabel
    }
}
