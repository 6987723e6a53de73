package ai.priledex

import android.app.Application
import app.di.DependencyContainer
import chat.config.AuthenticationType
import chat.config.SdkConfiguration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** A new configuration (another chat instance on another server) drops the session and clients of the old one. */
@RunWith(RobolectricTestRunner::class)
// A plain Application: the app's own start would configure the same SDK singleton concurrently with this test.
@Config(application = Application::class)
class PriledexSdkStandInTest {
    private fun Backend.configuration(instanceId: String) = SdkConfiguration(instanceId, AuthenticationType.ANONYMOUS, url.removePrefix("http://"))

    @Test
    fun newConfigurationSignsInAtTheNewServer() = runBlocking {
        PriledexSdk.initialize(RuntimeEnvironment.getApplication())
        // A singleton that earlier test classes' app starts have used: it starts here with a fresh container.
        PriledexSdk.dependencies = DependencyContainer(RuntimeEnvironment.getApplication())
        Backend.start().use { first ->
            PriledexSdk.setConfiguration(first.configuration("first"))
            val old = PriledexSdk.dependencies.sessionManager.getSession()
            Backend.start().use { second ->
                PriledexSdk.setConfiguration(second.configuration("second"))
                val new = PriledexSdk.dependencies.sessionManager.getSession()
                assertNotEquals(old.conversationId, new.conversationId)
                PriledexSdk.dependencies.messageReceiver.submitEvent(chat.model.UserMetadata("Jan", "en", null))
                val stored = second.list("chatMetadata").single()
                assertEquals(new.conversationId, stored["conversationId"])
                // Only what the metadata has is sent: absent fields (and the null e-mail) are left out.
                assertEquals(setOf("conversationId", "name", "locale"), stored.keys)
                PriledexSdk.dependencies.authenticatedApolloProvider.clear()
            }
        }
    }
}
