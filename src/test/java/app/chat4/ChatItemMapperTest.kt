/*
 * Runs ChatItemMapper.buildGroupedItems on lists of message groups and checks the rows it
 * produces. Each group gets a section header keyed by its first id, and the checks cover the
 * texts' group positions, the author data on headers, the delivery status under SystemAuthor
 * messages and whether a header shows its date. The text helper times every message at now, so
 * only the last test, which adds a message two days old, crosses a day.
 */
package app.chat4

import ai.priledex.obfs.model.DeliveryStatus
import ai.priledex.obfs.model.GroupPosition
import ai.priledex.obfs.model.MessageStatus
import app.chat.messages.NamedAuthorData
import app.chat.messages.SectionHeader
import app.chat.messages.Text
import app.holders.LayoutConfigHolder
import app.injection2.LayoutConfigurationLocalDataSourceHolder
import app.util.AuthorData
import chat.model.OtherUser
import chat.model.SystemAuthor
import chat.model.TextMessage
import chat.model.User
import localdata.LayoutConfigurationLocalDataSource
import org.junit.Assert.assertEquals
import org.junit.Test

/** Grouping of the conversation into rows, and the delivery state shown under the user's messages. */
class ChatItemMapperTest {
    private val mapper = ChatItemMapper(LayoutConfigHolder(LayoutConfigurationLocalDataSourceHolder(LayoutConfigurationLocalDataSource())))
    private val ann = OtherUser("c1", "Ann", null, null)
    private val now = System.currentTimeMillis()

    private fun text(id: String, author: User, status: MessageStatus = MessageStatus.DELIVERED) =
        TextMessage(id, null, author, now, status, false, "text $id")

    @Test
    fun eachGroupGetsAHeaderAndPositions() {
        val rows = mapper.buildGroupedItems(listOf(listOf(text("1", ann), text("2", ann), text("3", ann)), listOf(text("4", SystemAuthor))))
        assertEquals(listOf("1-section-header", "1", "2", "3", "4-section-header", "4"), rows.map { it.key })
        assertEquals(listOf(GroupPosition.FIRST, GroupPosition.MIDDLE, GroupPosition.LAST, GroupPosition.ONLY_ONE),
            rows.filterIsInstance<Text>().map { it.groupPosition })
        assertEquals(NamedAuthorData("Ann", null), (rows[0] as SectionHeader).authorData)
        assertEquals(AuthorData.NONE, (rows[4] as SectionHeader).authorData)
    }

    @Test
    fun onlyTheLastSentMessageShowsItsDeliveryAndAFailedSendAlwaysShows() {
        // For statuses [ERROR, DELIVERED, READ], only the last message keeps its status. The
        // middle DELIVERED is hidden, while the first ERROR still shows although it is not last.
        val rows = mapper.buildGroupedItems(listOf(listOf(text("1", SystemAuthor, MessageStatus.ERROR), text("2", SystemAuthor), text("3", SystemAuthor, MessageStatus.READ))))
            .filterIsInstance<Text>()
        assertEquals(listOf(DeliveryStatus.ERROR, null, DeliveryStatus.READ), rows.map { it.messageStatus })
    }

    @Test
    fun ticksGoOnceTheOtherSideAnswers() {
        // Once Ann's group follows, the SystemAuthor message's DELIVERED is no longer shown, and
        // Ann's row shows no status either.
        val rows = mapper.buildGroupedItems(listOf(listOf(text("1", SystemAuthor)), listOf(text("2", ann))))
            .filterIsInstance<Text>()
        assertEquals(listOf(null, null), rows.map { it.messageStatus })
    }

    @Test
    fun aGroupOnALaterDayThanThePreviousOneShowsItsDate() {
        // Two days in milliseconds: 2 × 86 400 000 = 172 800 000.
        val twoDaysAgo = now - 2 * 24 * 60 * 60 * 1000L
        // Only the second and third headers are checked; drop(1) skips the first, which has no
        // previous group to compare with.
        val rows = mapper.buildGroupedItems(listOf(
            listOf(TextMessage("1", null, ann, twoDaysAgo, MessageStatus.DELIVERED, false, "text 1")),
            listOf(text("2", SystemAuthor)), listOf(text("3", ann))))
        // the second group starts a new day, the third is on the same day as the second
        assertEquals(listOf(true, false), rows.filterIsInstance<SectionHeader>().drop(1).map { it.showDateTime })
    }
}
