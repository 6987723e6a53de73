/*
 * Tests ConnectionStatusCollector against a stub backend. A chat session is configured from a
 * fresh dependency container and a coroutine records every global notification. After each online
 * flag is emitted, the test checks the list recorded so far.
 */
package ai.priledex.chat.processor

import ai.priledex.chat.model.GlobalNotification
import app.di.DependencyContainer
import chat.config.AuthenticationType
import chat.config.SdkConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend
import kotlin.jvm.internal.Ref

/** The connection bar's rule: the error shows once while offline, and "connected again" only after it. */
@RunWith(RobolectricTestRunner::class)
class ConnectionStatusCollectorTest {
    @Test
    fun theErrorShowsOnceAndTheRestoreOnlyFollowsIt() = runBlocking {
        // use stops the stub backend when the block ends, even when an assertion fails.
        Backend.start().use { backend ->
            val session = DependencyContainer(RuntimeEnvironment.getApplication()).also {
                it.configurationLocalDataSource.setConfiguration(SdkConfiguration("renneno", AuthenticationType.ANONYMOUS, backend.url.removePrefix("http://")))
            }.chatSession
            val shown = mutableListOf<GlobalNotification>()
            // Unconfined starts collecting at once inside launch, before the collector below emits
            // anything.
            val bar = launch(Dispatchers.Unconfined) { session.globalNotificationNotifier.notifications.collect { shown += it } }
            val collector = ConnectionStatusCollector(session, Ref.BooleanRef())

            collector.emit(true) // online from the start: nothing to restore
            assertEquals(emptyList<GlobalNotification>(), shown)
            collector.emit(false)
            // A second offline flag in a row adds no second error.
            collector.emit(false)
            assertEquals(listOf(GlobalNotification.CHAT_CONNECTION_ERROR), shown)
            collector.emit(true)
            assertEquals(listOf(GlobalNotification.CHAT_CONNECTION_ERROR, GlobalNotification.CHAT_CONNECTION_RESTORED), shown)
            // runBlocking waits for its children, so the endless collection must be cancelled for
            // the test to return.
            bar.cancel()
        }
    }
}
