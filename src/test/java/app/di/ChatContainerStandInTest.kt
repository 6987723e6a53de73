/*
 * Runs the chat SDK's dependency container against a local backend server created for each test
 * instance and closed after each test. container() builds a fresh DependencyContainer over the
 * Robolectric application and, unless told otherwise, configures it for anonymous authentication
 * at the backend's address. Tests then go through the container's session manager, message saver,
 * conversation loader, repository, Apollo client and widget config. Most tests clear the
 * authenticated Apollo provider of the containers they used before returning. Since every
 * container sits on the same application, stored credentials carry over from one container to the
 * next.
 */
package app.di

import ai.priledex.conversation.WidgetConfigLoader
import ai.priledex.obfs.coroutines.FetchLambda
import ai.priledex.obfs.model.DisableNotifications
import ai.priledex.obfs.model.FileType
import ai.priledex.obfs.model.MimeType
import ai.priledex.obfs.model.MessageStatus
import app.chat.graphql.NewMessageSubscription
import app.chat.graphql.SendTextMutation
import chat.config.AuthenticationType
import chat.config.SdkConfiguration
import chat.model.CurrentSessionCredentials
import chat.model.PaginatedMessages
import chat.model.SystemAuthor
import chat.model.TextMessage
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.executeMutation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend
import stubs.backend.obj

/** The chat's session and conversation against the chat server (stand-in), through the SDK's dependency container. */
@RunWith(RobolectricTestRunner::class)
class ChatContainerStandInTest {
    /**
     * JUnit creates a new instance of the class for each test method, so each test gets its own
     * server, and close() stops it afterwards.
     */
    private val backend = Backend.start()

    private fun container(configured: Boolean = true) = DependencyContainer(RuntimeEnvironment.getApplication()).also {
        if (configured) it.configurationLocalDataSource.setConfiguration(
            SdkConfiguration("renneno", AuthenticationType.ANONYMOUS, backend.url.removePrefix("http://")))
    }

    @After
    fun close() = backend.close()

    @Test
    fun sentMessageIsInTheConversationAfterReload() = runBlocking {
        val container = container()
        val sent = container.messageSaver("Where is my order?") as TextMessage
        // Loading with the sent message's timestamp comes before the reload, and the reloaded copy
        // is then expected with READ status.
        container.conversationLoader(sent.timestampMillis)

        val reloaded = container()
        // A second container fetches the history with FetchLambda and 0L; single() fails unless
        // exactly one message comes back.
        val page = FetchLambda(reloaded.chatDependencies, 0L)() as PaginatedMessages
        val message = page.messages.single() as TextMessage
        assertEquals("Where is my order?", message.text)
        assertEquals(SystemAuthor, message.author)
        assertEquals(sent.messageId, message.messageId)
        assertEquals(MessageStatus.READ, message.messageStatus)
        container.authenticatedApolloProvider.clear()
        reloaded.authenticatedApolloProvider.clear()
    }

    @Test
    fun anAnswerIsPushedToTheOpenConversation() = runBlocking {
        val container = container()
        val session = container.sessionManager.getSession()
        val apollo = container.authenticatedApolloProvider.getApolloClient()
        // The subscription starts first, and first() completes the flow after its first emission.
        val pushed = async { apollo.subscription(NewMessageSubscription(session.conversationId)).toFlow().first() }
        // The pause gives the subscription time to open before the mutation is sent; otherwise the
        // pushed message could be missed.
        delay(500)
        executeMutation(apollo, SendTextMutation(session.conversationId, "Hello"))
        // withTimeout fails the test if no message arrives within 5 seconds.
        val message = withTimeout(5000) { pushed.await() }.dataOrThrow().newMessage.message
        assertEquals("Hello", message.payload.text?.value)
        container.authenticatedApolloProvider.clear()
    }

    @Test
    fun historyFetchIsLoggedToTheChatServer() = runBlocking {
        val container = container()
        FetchLambda(container.chatDependencies, 0L)()
        // Re-read on every call: the backend's collected requests are filtered to the /chat/events
        // path and each body is parsed into an object.
        val events = { backend.list("collected").filter { it["path"] == "/chat/events" }.map { it["body"].obj() } }
        // Polls every 50 ms until at least two events are logged, failing after 5 seconds.
        withTimeout(5000) { while (events().size < 2) delay(50) }
        // Compared as a set, so the order in which the start and complete events arrive does not
        // matter.
        assertEquals(setOf("messages_fetch_start", "messages_fetch_complete"), events().map { it["message"] }.toSet())
        // The first logged event carries the instance id given in the configuration.
        assertEquals("renneno", events()[0]["instanceId"])
        container.authenticatedApolloProvider.clear()
    }

    @Test
    fun anAttachmentIsUploadedAndSentAsAFileMessage() = runBlocking {
        val container = container()
        val session = container.sessionManager.getSession()
        val file = java.io.File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Uploads a three-byte temporary file declared as PNG, for the session's conversation,
        // instance and user.
        val sent = container.conversationRepository.upload(session.conversationId, session.instanceId, file, MimeType.IMAGE_PNG, "photo.png", session.userId)
        assertEquals(FileType.PNG, sent.fileType)
        // The uploaded file is the only message in the fetched history and keeps the id that
        // upload returned.
        assertEquals(sent.messageId, (FetchLambda(container.chatDependencies, 0L)() as PaginatedMessages).messages.single().messageId)
        container.authenticatedApolloProvider.clear()
    }

    @Test
    fun theWidgetIsActive() = runBlocking {
        val container = container()
        assertEquals(DisableNotifications.ACTIVE, WidgetConfigLoader(container.widgetConfigHolder)().status)
        container.authenticatedApolloProvider.clear()
    }

    @Test
    fun storedCredentialsSignTheSameUserInAgainAndAreDroppedOnLogout() = runBlocking {
        val first = container().sessionManager.getSession()
        val again = container().sessionManager
        // A second container over the same application signs in with the stored credentials, so
        // the user id matches.
        assertEquals(first.userId, again.getSession().userId)
        again.logout(CurrentSessionCredentials("renneno"))
        // After logout, a new container gets a session with a different user id.
        assertNotEquals(first.userId, container().sessionManager.getSession().userId)
    }

    @Test
    fun withoutConfigurationThereIsNoSession() {
        // runBlocking sits inside the lambda because this test is not itself a coroutine.
        // getSession throws IllegalStateException when no configuration was set.
        assertThrows(IllegalStateException::class.java) { runBlocking { container(configured = false).sessionManager.getSession() } }
    }
}
