/*
 * Exercises the chat message list's adapter and views without a screen. The first test creates and
 * binds a holder for every row of a list holding each ChatListItem kind, then counts distinct
 * holder classes. The second binds a CarouselTemplateElementView for two group positions and reads
 * its four corner radii by reflection. The third checks ItemDiffCallback's identity and content
 * rules on copies of one Text. The two view tests initialize PriledexSdk and set a
 * DependencyContainer before building anything.
 */
package app.ui.diff

import ai.priledex.PriledexSdk
import ai.priledex.obfs.model.CarouselElementGroupPosition
import ai.priledex.obfs.model.DeliveryStatus
import ai.priledex.obfs.model.FileDownloadStatus
import ai.priledex.obfs.model.FileIconType
import ai.priledex.obfs.model.GroupPosition
import ai.priledex.chat.controller.ActionButtonHandler
import ai.priledex.chat.controller.FileDownloadHandler
import ai.priledex.chat.controller.ImageUrlHandler
import ai.priledex.chat.controller.ItemActionHandler
import ai.priledex.chat.controller.ItemClickHandler
import ai.priledex.chat.controller.QuickButtonClickHandler
import ai.priledex.chat.controller.VideoUrlHandler
import ai.priledex.ui.view.RoundedFrameLayout
import android.app.Application
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.chat.carousel.CarouselTemplateElementView
import app.chat.messages.*
import app.chat2.ChatFragment
import app.di.DependencyContainer
import app.util.AuthorData
import app.util.DimensionUtils
import app.util.CarouselElementAction
import chat.model.DefaultButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

/** The message list's rules: every row kind gets its own holder and binds in it; a message keeps its row while it changes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageAdapterRulesTest {
    /**
     * Sender for the rows written by someone else, shared by those rows and the carousel cards.
     */
    private val other = OtherUser("7", "Anna", "Nowak", null)
    /**
     * Base message for the diff test: key "k1", still UPLOADING, sent by SelfAuthor.
     */
    private val text = Text("k1", "m1", 1L, SelfAuthor, DeliveryStatus.UPLOADING, GroupPosition.ONLY_ONE, false, "Hi")

    @Test
    fun everyRowKindIsCreatedAndBoundByItsOwnHolder() {
        val app = RuntimeEnvironment.getApplication()
        PriledexSdk.initialize(app)
        PriledexSdk.dependencies = DependencyContainer(app)
        val button = DefaultButton("Yes", "b1")
        // Fifteen rows, 13 kinds: the second SectionHeader uses AuthorData.NONE, and the second
        // Text comes from another user, is grouped FIRST and holds a link.
        val rows: List<ChatListItem> = listOf(
            LoadingState,
            SectionHeader("h", 1L, NamedAuthorData("Anna Nowak", null), true),
            SectionHeader("h2", 1L, AuthorData.NONE, false),
            text,
            Text("k2", "m2", 2L, other, null, GroupPosition.FIRST, true, "Hello https://example.com"),
            TypingOn("t", "t", 3L, other, null, GroupPosition.LAST),
            ButtonMessage("b", "b", 4L, SelfAuthor, DeliveryStatus.ERROR, GroupPosition.ONLY_ONE, false, "Yes", "b1"),
            AnnouncementMessage("a", "a", 5L, other, null, GroupPosition.ONLY_ONE, false, "Chat ended"),
            ActionButtonsMessage("ab", "ab", 6L, other, null, GroupPosition.ONLY_ONE, false, "Pick one", listOf(button)),
            QuickButtonsTemplate("q", "q", 7L, other, null, GroupPosition.ONLY_ONE, false, "Pick", arrayListOf(QuickButton("1", "One")), true),
            GenericFileMessage("g", "g", 8L, other, null, GroupPosition.ONLY_ONE, false, "f", null, "http://x/f.pdf", null, FileIconType.PDF, FileDownloadStatus.TO_DOWNLOAD),
            ImageFileMessage("i", "i", 9L, SelfAuthor, DeliveryStatus.UPLOADING, GroupPosition.ONLY_ONE, false, "f", "a.png", null, CarouselElementAction.SQUARE, null),
            VideoFile("v", "v", 10L, SelfAuthor, DeliveryStatus.DELIVERED, GroupPosition.ONLY_ONE, false, "f", "a.mp4", "http://x/a.mp4", null),
            MediaTemplate("mt", "mt", 11L, other, null, GroupPosition.ONLY_ONE, false, arrayListOf(button), VideoContent("http://x/v.mp4"), CarouselElementAction.DEFAULT),
            CarouselMessage("c", "c", 12L, other, null, GroupPosition.ONLY_ONE, false, listOf(
                ChatItemCarouselTemplateElement("Shoes", "New", null, arrayListOf(button), CarouselElementAction.DEFAULT, CarouselElementGroupPosition.HORIZONTAL_FIRST_VERTICAL_ONLY_ONE, other),
                ChatItemCarouselTemplateElement("Bags", null, null, arrayListOf<Any>(), CarouselElementAction.DEFAULT, CarouselElementGroupPosition.HORIZONTAL_LAST_VERTICAL_ONLY_ONE, other),
            )),
        )
        // An unattached ChatFragment is the host for every handler; the test clicks nothing.
        val host = ChatFragment()
        val list = RecyclerView(app)
        // The adapter gets the RecyclerView only through a WeakReference.
        val adapter = MessageAdapter(
            WeakReference(list), ItemClickHandler(host), QuickButtonClickHandler(host), VideoUrlHandler(host), ImageUrlHandler(host),
            ActionButtonHandler(host), FileDownloadHandler(host), ItemActionHandler(host),
        )
        // The loop below reads rows by position through getItemViewType and onBindViewHolder, so
        // the list is submitted first.
        adapter.submitList(rows)
        val parent = FrameLayout(app)
        // Drives creation and binding by hand, as RecyclerView would, under a plain FrameLayout
        // parent; each holder's class name stands for its kind.
        val kinds = rows.indices.map { position ->
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position) // a holder of the wrong kind or a row missing a view throws here
            holder.javaClass.simpleName
        }
        assertEquals(13, kinds.distinct().size) // 13 row kinds, one holder kind each (the two headers, the two texts share theirs)
    }

    @Test
    fun aLoneCarouselCardIsRoundedAllRoundAndTheFirstOfSeveralOnlyOnItsOuterSide() {
        val app = RuntimeEnvironment.getApplication()
        PriledexSdk.initialize(app)
        PriledexSdk.dependencies = DependencyContainer(app)
        // Binds a fresh card at the given group position, then reads RoundedFrameLayout's private
        // radius fields in the order top-left, top-right, bottom-right, bottom-left.
        fun radii(position: CarouselElementGroupPosition) = CarouselTemplateElementView(app).apply {
            bind(other, ChatItemCarouselTemplateElement("Shoes", null, null, arrayListOf<Any>(), CarouselElementAction.DEFAULT, position, other))
        }.let { card -> listOf("topLeftRadius", "topRightRadius", "bottomRightRadius", "bottomLeftRadius").map { RoundedFrameLayout::class.java.getDeclaredField(it).apply { isAccessible = true }.getFloat(card) } }
        // Expected radii go through DimensionUtils.dp, so the test holds at whatever density it
        // runs.
        val (small, large) = DimensionUtils.dp(4).toFloat() to DimensionUtils.dp(12).toFloat()
        // A card alone on both axes gets the large radius on every corner.
        assertEquals(listOf(large, large, large, large), radii(CarouselElementGroupPosition.HORIZONTAL_ONLY_ONE_VERTICAL_ONLY_ONE))
        // First vertically: the left corners stay large and the right ones drop to small.
        assertEquals(listOf(large, small, small, large), radii(CarouselElementGroupPosition.HORIZONTAL_ONLY_ONE_VERTICAL_FIRST))
    }

    @Test
    fun aMessageKeepsItsRowWhileItsStatusChanges() {
        // Same key and message, with only the delivery status changed.
        val delivered = text.copy(messageStatus = DeliveryStatus.DELIVERED)
        assertTrue(ItemDiffCallback.areItemsTheSame(text, delivered))
        assertFalse(ItemDiffCallback.areContentsTheSame(text, delivered))
        // A new key makes another item even when all else matches.
        assertFalse(ItemDiffCallback.areItemsTheSame(text, text.copy(key = "k2")))
    }
}
