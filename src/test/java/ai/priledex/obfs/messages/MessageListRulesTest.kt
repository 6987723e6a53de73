/*
 * Drives the message-list use cases over one MessageCache per test. Each test seeds the cache with
 * setMessages and then calls each use case object through its invoke operator, the trailing ().
 * Texts come from the text helper with SystemAuthor and DELIVERED status. The typing indicator is
 * timed at 50, later than every text, so each test can check that it is dropped or skipped.
 */
package ai.priledex.obfs.messages

import ai.priledex.obfs.model.MessageStatus
import cache.MessageCache
import chat.model.ChatMessage
import chat.model.OtherUser
import chat.model.SystemAuthor
import chat.model.TextMessage
import chat.model.TypingIndicator
import dispatchers.DispatchersProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the kept conversation changes: order by time, no repeats, one trailing typing indicator at most. */
class MessageListRulesTest {
    private val cache = MessageCache(DispatchersProvider())
    private val ann = OtherUser("c1", "Ann", null, null)

    private fun text(id: String, time: Long) = TextMessage(id, null, SystemAuthor, time, MessageStatus.DELIVERED, false, id)
    private val typing = TypingIndicator("t", ann, 50, MessageStatus.DELIVERED)
    private fun ids(list: List<ChatMessage> = cache.messages) = list.map { it.messageId }

    @Test
    fun missingMessagesAreMergedInTimeOrderWithoutRepeatsOrTyping() = runBlocking {
        cache.setMessages(null, listOf(text("b", 20), typing))
        // The cache is seeded with [b 20, typing] and then merged with [c 30, a 10, b 20]. The
        // result must be a, b, c: sorted by time, with the second b dropped and the typing
        // indicator gone.
        AddMissingMessages(cache, listOf(text("c", 30), text("a", 10), text("b", 20)))()
        assertEquals(listOf("a", "b", "c"), ids())
    }

    @Test
    fun olderPageGoesInFrontAndANewMessageReplacesTheTypingIndicator() = runBlocking {
        cache.setMessages(null, listOf(text("c", 30), typing))
        AddMessagesToTheBack(cache, listOf(text("a", 10), text("c", 30)), false)()
        // After the older page [a 10, c 30] joins c, the new message d at 40 goes last, and the
        // typing indicator is no longer in the list.
        AddMessageOnStart(cache, text("d", 40))()
        assertEquals(listOf("a", "c", "d"), ids())
        // Adding the same d a second time leaves the list unchanged.
        AddMessageOnStart(cache, text("d", 40))()
        assertEquals(listOf("a", "c", "d"), ids())
    }

    @Test
    fun newestNotDraftSkipsTypingAndUnsentDrafts() = runBlocking {
        val draft = TextMessage("x", "x", SystemAuthor, 60, MessageStatus.UPLOADING, false, "x")
        cache.setMessages(null, listOf(text("a", 10), draft, typing))
        assertEquals("a", FindNewestNotDraftMessage(cache)()?.messageId)
    }

    @Test
    fun aFailedSendIsMarkedFailedAndARetryMovesItToTheNewestAsUploading() = runBlocking {
        cache.setMessages(null, listOf(text("a", 10), text("b", 20), typing))
        // Called with only an id, the message's status is expected to become ERROR.
        cache.updateMessageStatus("a")
        assertEquals(MessageStatus.ERROR, cache.messages.first().messageStatus)
        MoveToNewestAndSetUploadingStatus(cache, "a")()
        assertEquals(listOf("b", "a"), ids())
        assertEquals(MessageStatus.UPLOADING, cache.messages.last().messageStatus)
    }
}
