/*
 * Runs ChatSession from a fresh DependencyContainer against a Backend server started by the test.
 * The tests check what a sent text, a failed send, a pushed message and an uploaded attachment
 * leave in the session's message holder. Sends return before the upload ends, so settled polls the
 * holder until its single message leaves UPLOADING. A second session, built from a new container,
 * then reloads history from the server to show that the message was stored there.
 */
package app.chat

import ai.priledex.obfs.model.MessageStatus
import app.di.DependencyContainer
import chat.config.AuthenticationType
import chat.config.SdkConfiguration
import ai.priledex.obfs.model.FileType
import chat.model.ChatMessage
import chat.model.ContentUri
import chat.model.FileMessage
import chat.model.TextMessage
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.OpenableColumns
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.Backend

/** The chat session (the conversation screen's message processor) sending through the chat server (stand-in). */
@RunWith(RobolectricTestRunner::class)
class ChatSessionStandInTest {
    private fun container(backend: Backend) = DependencyContainer(RuntimeEnvironment.getApplication()).also {
        it.configurationLocalDataSource.setConfiguration(SdkConfiguration("renneno", AuthenticationType.ANONYMOUS, backend.url.removePrefix("http://")))
    }

    private fun session(backend: Backend) = container(backend).chatSession

    /**
     * Polls every 50 ms for up to 10 s until the holder has exactly one message whose status is no
     * longer UPLOADING, and returns that message. Zero or several messages keep it waiting. When
     * the deadline passes, it throws an AssertionError that lists the holder's contents.
     */
    private fun ChatSession.settled(): ChatMessage {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            chatProcessorMessagesHolder.messages.singleOrNull()?.takeIf { it.messageStatus != MessageStatus.UPLOADING }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("still sending: ${chatProcessorMessagesHolder.messages}")
    }

    @Test
    fun sentTextIsInTheConversationAfterReload() = runBlocking {
        Backend.start().use { backend ->
            val session = session(backend)
            session.sendTextMessage("Where is my order?")
            val sent = session.settled() as TextMessage
            assertEquals(MessageStatus.DELIVERED, sent.messageStatus)

            // A second session from a new container shows that the message comes from the server.
            // The matching id means the server kept the id that the sending session ended with.
            val history = session(backend).loadHistory(0L) as List<*>
            assertEquals(listOf("Where is my order?"), history.map { (it as TextMessage).text })
            assertEquals(sent.messageId, (history.single() as TextMessage).messageId)
        }
    }

    @Test
    fun aSendThatFailsIsShownAsFailed() = runBlocking {
        val backend = Backend.start()
        val session = session(backend)
        // The server is closed after the session is configured for its address, so the send that
        // follows cannot reach it.
        backend.close()
        session.sendTextMessage("Hello?")
        val failed = session.settled() as TextMessage
        assertEquals(MessageStatus.ERROR, failed.messageStatus)
        assertEquals("Hello?", failed.text)
    }

    @Test
    fun aMessageFromAnotherDeviceIsPushedIntoTheOpenChat() = runBlocking {
        Backend.start().use { backend ->
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            // Robolectric's active network is given the internet capability before the connection
            // observer is started.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
            val container = container(backend)
            val session = container.chatSession
            session.connectionObserver.onStart(object : LifecycleOwner {
                override val lifecycle: Lifecycle get() = LifecycleRegistry.createUnsafe(this)
            })
            val deadline = System.currentTimeMillis() + 15_000
            // Saves a message through the container until the session shows one or 15 s pass. Each
            // round idles the main looper ten times, with 50 ms sleeps, so that posted work can
            // run.
            while (session.chatProcessorMessagesHolder.messages.isEmpty() && System.currentTimeMillis() < deadline) {
                container.messageSaver("Sent from the web") // sent past the chat session, e.g. from another device
                repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            }
            assertEquals("Sent from the web", (session.chatProcessorMessagesHolder.messages.first() as TextMessage).text)
            // Clears the subscriptions the observer started, before use closes the server.
            session.subscribeToNewMessagesUseCase.subscriptionManager.clear()
        }
    }

    @Test
    fun anAttachmentIsUploadedAndSentAsAFileMessage() = runBlocking {
        // Registers Picked under the authority picked and gives the document's URI a stream of the
        // four %PDF bytes. The file name and the size, 4, then come from the provider's query and
        // the bytes from the resolver.
        Robolectric.setupContentProvider(Picked::class.java, "picked")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            .registerInputStream(Uri.parse("content://picked/receipt.pdf"), "%PDF".byteInputStream())
        Backend.start().use { backend ->
            val session = session(backend)
            session.sendFileMessage(ContentUri("content://picked/receipt.pdf"))
            val sent = session.settled() as FileMessage
            assertEquals(MessageStatus.DELIVERED, sent.messageStatus)
            assertEquals(listOf("receipt.pdf", FileType.PDF), listOf(sent.fileName, sent.fileType))
            assertNotNull(sent.fileUrl)
        }
    }

    /** The document the user picked, as a document provider gives it. */
    class Picked : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query answers the same single row, whatever URI or projection is asked for.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("receipt.pdf", 4L)) }
        override fun getType(uri: Uri) = "application/pdf"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
