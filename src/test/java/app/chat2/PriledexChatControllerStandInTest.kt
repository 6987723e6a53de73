package app.chat2

import ai.priledex.conversation.WidgetConfigLoader
import ai.priledex.chat.controller.RemoveItemLambda
import ai.priledex.obfs.model.DeliveryStatus
import ai.priledex.obfs.model.GroupPosition
import android.os.Looper
import app.chat.messages.Text
import app.di.DependencyContainer
import chat.config.AuthenticationType
import chat.config.SdkConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import util.launch

/** The chat screen's view model: what the user sends shows as rows of the conversation. */
@RunWith(RobolectricTestRunner::class)
class PriledexChatControllerStandInTest {
    @Test
    fun sentTextsShowAsOneGroupAndTheLastIsMarkedDelivered() = Backend.start().use { backend ->
        val container = DependencyContainer(RuntimeEnvironment.getApplication()).also {
            it.configurationLocalDataSource.setConfiguration(SdkConfiguration("renneno", AuthenticationType.ANONYMOUS, backend.url.removePrefix("http://")))
        }
        val controller = PriledexChatController(container.chatSession, container.chatItemMapper, container.conversationSetter, container.internetConnectionStatusHolder, container.dispatchersProvider, WidgetConfigLoader(container.widgetConfigHolder))
        val deadline = System.currentTimeMillis() + 30_000
        // The view model opens the chat by syncing the conversation (empty here); the texts follow.
        while (!container.chatSession.isStopped && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        fun rows() = controller.chatItemsState.value.orEmpty().filterIsInstance<Text>()
        // The user sends the second text once the first is delivered (two uploads at once would update the cache
        // from the same snapshot).
        controller.launch(RemoveItemLambda(controller, "Hello"))
        while (rows().map { it.messageStatus } != listOf(DeliveryStatus.DELIVERED) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        controller.launch(RemoveItemLambda(controller, "Where is my order?"))

        while (rows().map { it.messageStatus } != listOf(null, DeliveryStatus.DELIVERED) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
        }
        assertEquals(listOf("Hello", "Where is my order?"), rows().map { it.text })
        assertEquals(listOf(GroupPosition.FIRST, GroupPosition.LAST), rows().map { it.groupPosition })
        assertEquals(listOf(null, DeliveryStatus.DELIVERED), rows().map { it.messageStatus })
    }
}
