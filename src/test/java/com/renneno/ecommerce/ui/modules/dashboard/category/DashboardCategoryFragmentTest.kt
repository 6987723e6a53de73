package com.renneno.ecommerce.ui.modules.dashboard.category

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.cart5.FilterState
import app.cart5.WishListStore
import com.renneno.ecommerce.ECommerceApplication
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.navigation7.AppModule
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.RuntimeEnvironment
import app.ui.TaxonomyProductViewHolder
import app.ui.PageContainerCarouselHolder
import app.ui.PageContainerClickHolder
import app.ui.pagecontainer.ProductCarouselItem
import app.ui.pagecontainer.TextBanner
import app.ui.PageViewHolder
import app.ui.pagecontainer.Divider
import app.ui.pagecontainer.ExternalLink
import app.ui.pagecontainer.FrameBanner
import app.ui.pagecontainer.ParallaxBannerItem
import app.ui.pagecontainer.GraphicTileSmallItem
import app.ui.pagecontainer.LabelButtonItem
import app.ui.pagecontainer.PhotoBannerMediumItem
import app.ui.pagecontainer.SolidButton
import app.ui.pagecontainer.SquareBanner
import app.ui.pagecontainer.TextBannerImageItem
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.domain.container.AttachAdditionalDataUseCase
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import items.EmptyPageContainerItem
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** The dashboard's pages in the running app: each tab's page shows the stand-in's containers for its dashboard. */
@RunWith(RobolectricTestRunner::class)
class DashboardCategoryFragmentTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    /** Runs the main looper until [until] holds (a check that throws counts as not yet), for at most six seconds of its time. */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) } }

    /** A test ends as soon as its last check holds: what its last screen still loads is run here, not in the next test's set-up. */
    @After
    fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }

    /** Whether the dashboard shows its page at [tab] with its rows (the stand-in's containers, which come all at once). */
    private fun DashboardFragment.shows(tab: Int) = binding.pager.currentItem == tab && page(tab).binding.recyclerView.adapter!!.itemCount > 0

    /** Whether [host] shows the dashboard, the page of its tab with its rows. */
    private fun dashboardShown(host: NavHostFragment) = (host.childFragmentManager.fragments.single() as DashboardFragment).let { it.shows(it.binding.pager.currentItem) }

    /** Whether [host] has left the dashboard for the screen of [destination], made. */
    private fun opened(host: NavHostFragment, destination: Int) =
        host.navController.currentDestination?.id == destination && host.childFragmentManager.fragments.single().let { it !is DashboardFragment && it.view != null }

    private fun dashboard(): DashboardFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.dashboard_fragment)
        idle { dashboardShown(host) }
        return host.childFragmentManager.fragments.single() as DashboardFragment
    }

    private fun DashboardFragment.page(position: Int) =
        childFragmentManager.fragments.filterIsInstance<DashboardCategoryFragment>().single { it.viewModel.arguments.position == position }

    private fun firstPage() = dashboard().page(0)

    @Test
    fun theFirstTabShowsItsDashboardsContainers() {
        val page = firstPage()
        val shown = texts(page.binding.recyclerView)
        // MALE (the first tab): the weather header (its forecast's icon, the greeting of a guest, the forecast), its
        // text banner, then its carousel with the products of the carousel's link.
        assertEquals(listOf("\uD83D\uDCA7", "Hello,", "Rain later today: see rainwear", "Denim days", "Shop now"), shown.take(5))
        val carousel = row(page.binding.recyclerView, 2)
        assertEquals("Bestsellers", carousel.first())
        assertTrue(carousel.toString(), carousel[1].startsWith("Show all") && carousel.size > 2)
    }

    @Test
    fun theSecondTabShowsItsOwnDashboard() {
        val dashboard = dashboard()
        dashboard.viewModel.updateSelectedTab(1)
        idle { dashboard.shows(1) }
        assertEquals(1, dashboard.binding.pager.currentItem)
        val list = dashboard.page(1).binding.recyclerView
        assertEquals(listOf("☀️", "Hello,", "Sunny and warm all day", "Summer dresses", "Up to 25% off", "Shop now"), texts(list).take(6))
        // Its banners and buttons (the frame banner is its image alone), and the photo banner's photo button opens its photo link
        assertEquals(listOf("Light and airy", "Dress season", "Shop the look", "Shop dresses"), row(list, 3))
        assertEquals(listOf("All women's clothing"), row(list, 4))
        assertEquals(listOf("All dresses"), row(list, 5))
        assertEquals(emptyList<String>(), row(list, 6))
        assertEquals(listOf("Evening dresses", "For the summer nights", "See them"), row(list, 7))
        assertEquals(listOf("Our stores"), row(list, 8))
        row(list, 3)
        (list.findViewHolderForAdapterPosition(3) as PageViewHolder).binding.mboundView1.performClick()
        idle { opened(dashboard.parentFragment as NavHostFragment, R.id.product_category_fragment) }
        val host = dashboard.parentFragment as NavHostFragment
        assertEquals(R.id.product_category_fragment, host.navController.currentDestination?.id)
        assertEquals("categoryId=11", host.navController.currentBackStackEntry!!.arguments!!.getString("queryLink"))
    }

    @Test
    fun theChosenForYouListShowsTheRecommendedProductsAndOpensOne() {
        val dashboard = dashboard()
        dashboard.viewModel.updateSelectedTab(1)
        idle { dashboard.shows(1) }
        val list = dashboard.page(1).binding.recyclerView
        // The second tab's last row: its title and the stand-in's recommendation frame (no product: the shop's products)
        val shown = row(list, 9)
        assertEquals("Chosen for you", shown.last())
        assertEquals(listOf("Cotton T-shirt", "Linen summer dress", "Striped T-shirt", "Slim jeans"), shown.dropLast(1))
        // A product of the list opens its card
        assertTrue(click(list.findViewHolderForAdapterPosition(9)!!.itemView, "Slim jeans"))
        idle { opened(dashboard.parentFragment as NavHostFragment, R.id.product_card_fragment) }
        val host = dashboard.parentFragment as NavHostFragment
        assertEquals(R.id.product_card_fragment, host.navController.currentDestination?.id)
        assertEquals("MJN-202", host.navController.currentBackStackEntry!!.arguments!!.getString("productSku"))
    }

    @Test
    fun theFrameSliderShowsItsFramesAsTabsAndSelectsTheOneTapped() {
        val list = firstPage().binding.recyclerView
        // The first tab's last row: the slider's title and its frames as tabs, the first selected (the page's
        // cachedProductsFlow, which nothing fills as written, gives the frame no products)
        assertEquals(listOf("Shop the frames", "Denim", "T-shirts"), row(list, 9))
        assertEquals("Denim", selectedTab(list.findViewHolderForAdapterPosition(9)!!.itemView))
        assertTrue(click(list.findViewHolderForAdapterPosition(9)!!.itemView, "T-shirts"))
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals("T-shirts", selectedTab(list.findViewHolderForAdapterPosition(9)!!.itemView))
    }

    private fun selectedTab(view: View): String? {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Selected) == true) node else node.children.firstNotNullOfOrNull(::find)
        fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val tab = find(root(view)!!.semanticsOwner.unmergedRootSemanticsNode) ?: return null
        fun text(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text ?: node.children.firstNotNullOfOrNull(::text)
        return text(tab)
    }

    @Test
    fun theCalendarShowsItsCalendarsEventsAndOpensOne() {
        val dashboard = dashboard()
        val list = dashboard.page(0).binding.recyclerView
        // The first tab's row after the frames slider: its title and the events of its calendar at the stand-in, in date order
        assertEquals(listOf("Coming up", "City Run", "Mountain Days"), row(list, 10))
        // An event opens the listing of its link, under the event's name
        assertTrue(click(list.findViewHolderForAdapterPosition(10)!!.itemView, "City Run"))
        idle { opened(dashboard.parentFragment as NavHostFragment, R.id.product_category_fragment) }
        val host = dashboard.parentFragment as NavHostFragment
        assertEquals(R.id.product_category_fragment, host.navController.currentDestination?.id)
        assertEquals("categoryId=20", host.navController.currentBackStackEntry!!.arguments!!.getString("queryLink"))
        assertEquals("City Run", host.navController.currentBackStackEntry!!.arguments!!.getString("title"))
    }

    @Test
    fun usefulInStoreShowsItsEntriesAndOpensOne() {
        val dashboard = dashboard()
        dashboard.viewModel.updateSelectedTab(1)
        idle { dashboard.shows(1) }
        val list = dashboard.page(1).binding.recyclerView
        // The second tab's row after the chosen-for-you list: its title and entries
        assertEquals(listOf("Useful in store", "Sizes in store", "Outlet corner"), row(list, 10))
        assertTrue(click(list.findViewHolderForAdapterPosition(10)!!.itemView, "Outlet corner"))
        idle { opened(dashboard.parentFragment as NavHostFragment, R.id.product_category_fragment) }
        val host = dashboard.parentFragment as NavHostFragment
        assertEquals(R.id.product_category_fragment, host.navController.currentDestination?.id)
        assertEquals("categoryId=10&sort[]=price&order[]=ASC", host.navController.currentBackStackEntry!!.arguments!!.getString("queryLink"))
    }

    @Test
    fun aContainerClickOpensItsAddressOrNumber() {
        val viewModel = firstPage().viewModel
        // An outside address is opened as such (before its kind's own handling); a phone number is dialled with its digits only.
        viewModel.onContainerClick(PageContainer(id = 5, kind = PageContainerKind.TEXT_BANNER, externalUrl = "https://example.com/sale"))
        assertEquals("https://example.com/sale", viewModel.openUrlEvent.value)
        viewModel.onContainerClick(PageContainer(id = 6, kind = PageContainerKind.PHONE_NUMBER, content = "600 123-456"))
        assertEquals("600123456", viewModel.phoneNumberEvent.value)
    }

    @Test
    fun theBannersTilesAndButtonsShowTheirContentAndOpenTheirListings() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.dashboard_fragment)
        idle { dashboardShown(host) }
        val page = (host.childFragmentManager.fragments.single() as DashboardFragment).page(0)
        val list = page.binding.recyclerView
        // Rows 3 to 8 of the first tab (after the weather header, the text banner and the carousel), each as its layout shows it
        assertEquals(listOf("T-shirts for every day", "See T-shirts"), row(list, 3))
        assertEquals(listOf("Jeans", "Straight and slim", "Discover"), row(list, 4))
        assertEquals(listOf("Men's picks", "Lowest prices", "See them"), row(list, 5))
        assertEquals(emptyList<String>(), row(list, 6))
        assertEquals(listOf("All men's clothing"), row(list, 7))
        assertEquals(listOf("Men's T-shirts"), row(list, 8))

        // The tile's button opens the listing of its link, under the tile's title
        row(list, 4)
        (list.findViewHolderForAdapterPosition(4) as app.ui.ContainerViewHolder).binding.button.performClick()
        idle { opened(host, R.id.product_category_fragment) }
        assertEquals(R.id.product_category_fragment, host.navController.currentDestination?.id)
        val args = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals("categoryId=22", args.getString("queryLink"))
        assertEquals("Jeans", args.getString("title"))
    }

    @Test
    fun aTileReboundWithoutALinkNoLongerOpensThePreviousTilesListing() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.dashboard_fragment)
        idle { dashboardShown(host) }
        val list = (host.childFragmentManager.fragments.single() as DashboardFragment).page(0).binding.recyclerView
        row(list, 4)
        // The Jeans tile's holder, recycled for a tile without a link
        val holder = list.findViewHolderForAdapterPosition(4) as app.ui.ContainerViewHolder
        holder.bind(GraphicTileSmallItem(PageContainer(title = "Shirts"), {}))
        holder.binding.button.performClick()
        idle { opened(host, R.id.product_category_fragment) }
        assertEquals(R.id.dashboard_fragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theThirdTabsTilesCarouselsAndBannersShowTheirContentAndOpenTheirLinks() {
        val host = dashboard().parentFragment as NavHostFragment
        fun list(): RecyclerView {
            val dashboard = host.childFragmentManager.fragments.single() as DashboardFragment
            if (dashboard.binding.pager.currentItem != 2) { dashboard.viewModel.updateSelectedTab(2); idle { dashboard.shows(2) } }
            return dashboard.page(2).binding.recyclerView
        }
        val list = list()
        // KIDS (no forecast, so no weather header): a graphic tile, a tile carousel, a slim banner going round its texts, a
        // titled carousel, a counter, a products list with its link's products, tags, a rounded banner, "discover more", a video banner
        assertEquals(listOf("Summer T-shirts", "For the whole family", "See T-shirts"), row(list, 1))
        assertEquals(listOf("Pick a style", "Dresses", "Jeans"), row(list, 2))
        val slim = row(list, 3)
        assertTrue(slim.toString(), slim.isNotEmpty() && listOf("Free delivery from 199 PLN", "Returns within 30 days").containsAll(slim))
        assertEquals(listOf("Shop by category", "T-shirts", "Dresses"), row(list, 4))
        val counter = row(list, 5)
        assertEquals(listOf("Weekend sale", "Ends on Sunday"), counter.take(2))
        // the counter's time left to its end (the stand-in's active_to, in 2030)
        assertTrue(counter.toString(), Regex("\\d+ days : \\d+ h : \\d+ min").matches(counter[2]))
        assertEquals(listOf("Picked for you", "SEE ALL PICKS", "Striped T-shirt", "Add to wishlist", "Add to cart", "Slim jeans", "Add to wishlist", "Add to cart"), row(list, 6))
        assertEquals(listOf("SUMMER", "DENIM"), row(list, 7))
        assertEquals(listOf("Rainy days", "Stay dry outside", "See rainwear"), row(list, 8))
        assertEquals(listOf("DISCOVER MORE", "Our dresses", "1/2"), row(list, 9))
        assertEquals(listOf("Behind the scenes", "How our T-shirts are made", "Shop T-shirts"), row(list, 10))

        // Each row's click (a button, a tile, a carousel's element, a tag, the counter) opens the listing of its link
        val clicks = listOf(1 to "See T-shirts" to "categoryId=11", 2 to "Jeans" to "categoryId=22", 4 to "Dresses" to "categoryId=12",
            5 to "Weekend sale" to "categoryId=20&sort[]=price&order[]=ASC", 6 to "SEE ALL PICKS" to "categoryId=20", 7 to "DENIM" to "categoryId=22",
            8 to "See rainwear" to "categoryId=20", 9 to "Our dresses" to "categoryId=12", 10 to "Shop T-shirts" to "categoryId=21")
        for ((at, link) in clicks) {
            val (position, text) = at
            val rows = list()
            row(rows, position)
            assertTrue(text, click(rows.findViewHolderForAdapterPosition(position)!!.itemView, text))
            idle { opened(host, R.id.product_category_fragment) }
            assertEquals(text, R.id.product_category_fragment, host.navController.currentDestination?.id)
            assertEquals(text, link, host.navController.currentBackStackEntry!!.arguments!!.getString("queryLink"))
            host.navController.popBackStack()
            idle { dashboardShown(host) }
        }
        // A product of the products list opens its card
        val rows = list()
        row(rows, 6)
        assertTrue(click(rows.findViewHolderForAdapterPosition(6)!!.itemView, "Slim jeans"))
        idle { opened(host, R.id.product_card_fragment) }
        assertEquals(R.id.product_card_fragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theFourthTabsRowsShowTheirContentAndOpenTheirLinks() {
        val host = dashboard().parentFragment as NavHostFragment
        fun page(): DashboardCategoryFragment {
            val dashboard = host.childFragmentManager.fragments.single() as DashboardFragment
            if (dashboard.binding.pager.currentItem != 3) { dashboard.viewModel.updateSelectedTab(3); idle { dashboard.shows(3) } }
            return dashboard.page(3)
        }
        val list = page().binding.recyclerView
        // BOYS (no forecast, so no weather header): a rectangle banner, a sticker banner, the social icons, small tiles, app
        // stories, a phone number, an avatar, a discount banner (its name, price, discount, fine print and info strip), an icon
        // button and a QR banner (with its code), each with its texts
        assertEquals(listOf("Back to school", "Backpacks and more", "Get ready"), row(list, 1))
        assertEquals(listOf("Collect stickers", "One with every order", "SEE HOW"), row(list, 2))
        assertEquals(listOf("Follow us"), row(list, 3))
        assertEquals(listOf("Hoodies", "Shorts"), row(list, 4))
        assertEquals(listOf("New in", "On sale"), row(list, 5))
        assertEquals(listOf("Call us", "+48 22 100-200-300"), row(list, 6))
        assertEquals(listOf("Hi there", "Good to see you"), row(list, 7))
        assertEquals(listOf("Jeans", "from 99.99 PLN", "-20%", "*On marked products only", "This week only"), row(list, 8))
        assertEquals(listOf("All boys' clothing"), row(list, 9))
        assertEquals(listOf("Your club card", "Show it at the till", "CLUB-4821"), row(list, 10))

        // The banners' buttons, an icon with a link, a tile, a story and the icon button open the listing of their link
        for ((at, link) in listOf(1 to "Get ready" to "categoryId=20", 2 to "SEE HOW" to "categoryId=11", 3 to "YouTube" to "categoryId=12",
                4 to "Shorts" to "categoryId=22", 5 to "On sale" to "categoryId=20&sort[]=price&order[]=ASC", 8 to "Jeans" to "categoryId=22",
                9 to "All boys' clothing" to "categoryId=20")) {
            val (position, text) = at
            val rows = page().binding.recyclerView
            row(rows, position)
            assertTrue(text, click(rows.findViewHolderForAdapterPosition(position)!!.itemView, text))
            idle { opened(host, R.id.product_category_fragment) }
            assertEquals(text, R.id.product_category_fragment, host.navController.currentDestination?.id)
            assertEquals(text, link, host.navController.currentBackStackEntry!!.arguments!!.getString("queryLink"))
            host.navController.popBackStack()
            idle { dashboardShown(host) }
        }
        // An icon with an outside address opens that address
        val rows = page().binding.recyclerView
        row(rows, 3)
        assertTrue(click(rows.findViewHolderForAdapterPosition(3)!!.itemView, "Instagram"))
        assertEquals("https://instagram.renneno.test/", page().viewModel.openUrlEvent.value)
        // The phone number dials its digits
        row(rows, 6)
        assertTrue(click(rows.findViewHolderForAdapterPosition(6)!!.itemView, "+48 22 100-200-300"))
        assertEquals("+4822100200300", page().viewModel.phoneNumberEvent.value)
        // The discount banner's action button hides its fine print
        row(rows, 8)
        val discount = (rows.findViewHolderForAdapterPosition(8) as PageContainerClickHolder).binding
        discount.backButton.performClick()
        assertFalse(discount.pageNumberView.isShown)
    }

    @Test
    fun theFifthTabsRowsShowTheirContentAndOpenTheirLinks() {
        val host = dashboard().parentFragment as NavHostFragment
        fun page(): DashboardCategoryFragment {
            val dashboard = host.childFragmentManager.fragments.single() as DashboardFragment
            if (dashboard.binding.pager.currentItem != 4) { dashboard.viewModel.updateSelectedTab(4); idle { dashboard.shows(4) } }
            return dashboard.page(4)
        }
        val list = page().binding.recyclerView
        // GIRLS: an event header, a basketball banner, rectangle app stories, a card to activate, a clickable code, an elite
        // banner, a last chance (with the time left), a stylization (its looks are images), "play with colours" (its pages, one an
        // element's image, and its colours) and an Instagram feed, each with its texts
        assertEquals(listOf("Spring fair", "Saturday in our stores"), row(list, 1))
        assertEquals(listOf("Junior league", "Kits for the season", "See kits"), row(list, 2))
        assertEquals(listOf("Dresses", "T-shirts"), row(list, 3))
        assertEquals(listOf("Your gift card", "Ready to activate", "Activate"), row(list, 4))
        assertEquals(listOf("A code for your team", "Claim it for your company", "Claim the code"), row(list, 5))
        assertEquals(listOf("Elite for companies", "Your company's code unlocks Elite", "Activate Elite"), row(list, 6))
        val lastChance = row(list, 7)
        assertEquals(listOf("Last pieces of the season", "Shop the last pieces"), lastChance - lastChance[1])
        assertTrue(lastChance[1], lastChance[1].matches(Regex("\\d+:\\d\\d:\\d\\d")))
        assertEquals(listOf("Style it your way", "See the products"), row(list, 8))
        assertEquals(listOf("Play with colours", "One dress, many colours", "Navy", "Sand"), row(list, 9))
        assertEquals(2, (list.findViewHolderForAdapterPosition(9) as PageContainerCarouselHolder).binding.pagesRecycler.adapter!!.itemCount)
        assertEquals(listOf("#rennenogirls", "Your looks, tagged"), row(list, 10))

        // The banner's button, a story, the card's button, the last chance's button, the stylization's button (the look it
        // rests on, the first) and a colour open the listing of their link
        for ((at, link) in listOf(2 to "See kits" to "categoryId=11", 3 to "Dresses" to "categoryId=12", 4 to "Activate" to "categoryId=21",
                7 to "Shop the last pieces" to "categoryId=10&sort[]=price&order[]=ASC", 8 to "See the products" to "categoryId=22", 9 to "Sand" to "categoryId=10")) {
            val (position, text) = at
            val rows = page().binding.recyclerView
            row(rows, position)
            assertTrue(text, click(rows.findViewHolderForAdapterPosition(position)!!.itemView, text))
            idle { opened(host, R.id.product_category_fragment) }
            assertEquals(text, R.id.product_category_fragment, host.navController.currentDestination?.id)
            assertEquals(text, link, host.navController.currentBackStackEntry!!.arguments!!.getString("queryLink"))
            host.navController.popBackStack()
            idle { dashboardShown(host) }
        }

        // The clickable code's button keeps a guest's code for their sign-in; signed in, the elite banner's button has
        // the stand-in's campaign of its code take the customer in
        val graph = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppModule
        val onDashboard = host.navController.currentDestination?.id
        var rows = page().binding.recyclerView
        row(rows, 5)
        assertTrue(click(rows.findViewHolderForAdapterPosition(5)!!.itemView, "Claim the code"))
        idle { (graph.delayed71.get() as FilterState).query == "TEAM-2026" }
        assertEquals("TEAM-2026", (graph.delayed71.get() as FilterState).query)
        val token = JSONObject(OkHttpClient().newCall(Request.Builder().url(backend.url + "/customers/token")
            .post("""{"email":"anna@example.com","password":"anna1234"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().body.string()).getJSONObject("data").getString("token")
        (RuntimeEnvironment.getApplication() as ECommerceApplication).preferencesRepository.setAuthToken(token)
        rows = page().binding.recyclerView
        row(rows, 6)
        assertTrue(click(rows.findViewHolderForAdapterPosition(6)!!.itemView, "Activate Elite"))
        idle { backend.list("b2bCampaigns").single { it["code"] == "ELITE-B2B-01" }["participants"] == listOf("anna@example.com") }
        assertEquals(listOf("anna@example.com"), backend.list("b2bCampaigns").single { it["code"] == "ELITE-B2B-01" }["participants"])
        assertEquals(onDashboard, host.navController.currentDestination?.id)
    }

    @Test
    fun theSixthTabsRowsShowTheirContentAndOpenTheirLinks() {
        val host = dashboard().parentFragment as NavHostFragment
        fun list(): RecyclerView {
            val dashboard = host.childFragmentManager.fragments.single() as DashboardFragment
            if (dashboard.binding.pager.currentItem != 5) { dashboard.viewModel.updateSelectedTab(5); idle { dashboard.shows(5) } }
            return dashboard.page(5).binding.recyclerView
        }
        var rows = list()
        // CHILDREN: an image gallery shows its place among its three images between its arrows (it gives no click), a
        // chosen-for-you carousel shows the recommendation frame's products (no product: the shop's products), a mini banner its title
        assertEquals(listOf("‹", "1/3", "›"), row(rows, 1))
        val carousel = row(rows, 2)
        assertEquals("Recommended for you", carousel[0])
        assertTrue(carousel.toString(), carousel[1].startsWith("Show all") && carousel.subList(2, 5) == listOf("New", "Cotton T-shirt", "49.99 PLN"))
        assertEquals(listOf("Free returns on every order"), row(rows, 3))

        // The carousel's "Show all" and the mini banner's tap open the listing of their link
        row(rows, 2)
        (rows.findViewHolderForAdapterPosition(2) as TaxonomyProductViewHolder).binding.actionButton.performClick()
        idle { opened(host, R.id.product_category_fragment) }
        assertEquals(R.id.product_category_fragment, host.navController.currentDestination?.id)
        assertEquals("categoryId=10", host.navController.currentBackStackEntry!!.arguments!!.getString("queryLink"))
        host.navController.popBackStack()
        idle { dashboardShown(host) }
        rows = list()
        row(rows, 3)
        val banner = rows.findViewHolderForAdapterPosition(3)!!.itemView
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        idle { opened(host, R.id.product_category_fragment) }
        assertEquals(R.id.product_category_fragment, host.navController.currentDestination?.id)
        assertEquals("categoryId=21", host.navController.currentBackStackEntry!!.arguments!!.getString("queryLink"))
    }

    @Test
    fun aBannerToACouponOpensTheCouponsOrAGuestsLogin() {
        val host = dashboard().parentFragment as NavHostFragment
        fun list(): RecyclerView {
            val dashboard = host.childFragmentManager.fragments.single() as DashboardFragment
            if (dashboard.binding.pager.currentItem != 5) { dashboard.viewModel.updateSelectedTab(5); idle { dashboard.shows(5) } }
            return dashboard.page(5).binding.recyclerView
        }
        // CHILDREN's last row: a banner whose link names the coupons place (the graph's deep link); a guest's leads to the login
        assertEquals(listOf("Your coupons", "See coupons"), row(list(), 4))
        assertTrue(click(list().findViewHolderForAdapterPosition(4)!!.itemView, "See coupons"))
        idle { opened(host, R.id.login_fragment) }
        assertEquals(R.id.login_fragment, host.navController.currentDestination?.id)
        host.navController.popBackStack()
        idle { dashboardShown(host) }
        // Signed in, the same banner opens the customer's coupons
        (RuntimeEnvironment.getApplication() as ECommerceApplication).preferencesRepository.setAuthToken(JSONObject(OkHttpClient().newCall(
            Request.Builder().url(backend.url + "/customers/token").post("""{"email":"anna@example.com","password":"anna1234"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().body.string()).getJSONObject("data").getString("token"))
        val rows = list()
        row(rows, 4)
        assertTrue(click(rows.findViewHolderForAdapterPosition(4)!!.itemView, "See coupons"))
        idle { opened(host, R.id.coupon_list_fragment) }
        assertEquals(R.id.coupon_list_fragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theFirstTwoTabsBannersButtonsAndCarouselsOpenTheirLinks() {
        val host = dashboard().parentFragment as NavHostFragment
        fun waitFor(done: () -> Boolean) { for (i in 0 until 40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (done()) return; Thread.sleep(50) } }
        fun list(tab: Int): RecyclerView {
            waitFor { host.childFragmentManager.fragments.singleOrNull() is DashboardFragment }
            val dashboard = host.childFragmentManager.fragments.single() as DashboardFragment
            if (dashboard.binding.pager.currentItem != tab) dashboard.viewModel.updateSelectedTab(tab)
            waitFor { runCatching { (dashboard.page(tab).binding.recyclerView.adapter?.itemCount ?: 0) > 8 }.getOrDefault(false) }
            return dashboard.page(tab).binding.recyclerView
        }
        // MEN: the text banner's button, the carousel's "Show all", the text-and-image banner's, the square banner's and both buttons;
        // WOMEN: the label and link buttons and the parallax banner's button, each opening the listing of its link
        val showAll = row(list(0), 2)[1]
        for ((at, link) in listOf(0 to 1 to "Shop now" to "categoryId=22", 0 to 2 to showAll to "categoryId=20&sort[]=bestseller&order[]=DESC",
                0 to 3 to "See T-shirts" to "categoryId=21", 0 to 5 to "See them" to "categoryId=20&sort[]=price&order[]=ASC",
                0 to 7 to "All men's clothing" to "categoryId=20", 0 to 8 to "Men's T-shirts" to "categoryId=21",
                1 to 4 to "All women's clothing" to "categoryId=10", 1 to 5 to "All dresses" to "categoryId=12", 1 to 7 to "See them" to "categoryId=12")) {
            val (where, text) = at
            val (tab, position) = where
            val rows = list(tab)
            row(rows, position)
            assertTrue(text, click(rows.findViewHolderForAdapterPosition(position)!!.itemView, text))
            waitFor { host.navController.currentDestination?.id == R.id.product_category_fragment }
            assertEquals(text, R.id.product_category_fragment, host.navController.currentDestination?.id)
            assertEquals(text, link, host.navController.currentBackStackEntry!!.arguments!!.getString("queryLink"))
            host.navController.popBackStack()
        }
        // The outside link opens its address; a product of the men's carousel opens its card
        var rows = list(1)
        row(rows, 8)
        assertTrue(click(rows.findViewHolderForAdapterPosition(8)!!.itemView, "Our stores"))
        assertEquals("https://stores.renneno.test/", (host.childFragmentManager.fragments.single() as DashboardFragment).page(1).viewModel.openUrlEvent.value)
        rows = list(0)
        val product = row(rows, 2)[2]
        assertTrue(product, click(rows.findViewHolderForAdapterPosition(2)!!.itemView, product))
        waitFor { host.navController.currentDestination?.id == R.id.product_card_fragment }
        assertEquals(R.id.product_card_fragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theVideoBannerPlaysItsVideo() {
        val dashboard = dashboard()
        dashboard.viewModel.updateSelectedTab(2)
        idle { dashboard.shows(2) }
        val list = dashboard.page(2).binding.recyclerView
        row(list, 10)
        fun player(v: View): androidx.media3.ui.PlayerView? = v as? androidx.media3.ui.PlayerView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { player(g.getChildAt(it)) } }
        // The third tab's last row: the stand-in's video of the banner, looping
        val video = player(list.findViewHolderForAdapterPosition(10)!!.itemView)!!.player!!
        assertEquals("https://img.renneno.test/behind-the-scenes.mp4", video.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(androidx.media3.common.Player.REPEAT_MODE_ALL, video.repeatMode)
    }

    @Test
    fun theVideoBannerReboundToAnotherVideoPlaysThatVideo() {
        val dashboard = dashboard()
        dashboard.viewModel.updateSelectedTab(2)
        idle { dashboard.shows(2) }
        val list = dashboard.page(2).binding.recyclerView
        row(list, 10)
        fun player(v: View): androidx.media3.ui.PlayerView? = v as? androidx.media3.ui.PlayerView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { player(g.getChildAt(it)) } }
        // The video banner's holder, recycled for a banner of another video
        val holder = list.findViewHolderForAdapterPosition(10) as app.ui.ExoPlayerViewHolder
        val other = "https://img.renneno.test/other.mp4"
        holder.bind(app.ui.pagecontainer.VideoBannerItem(PageContainer(video = com.renneno.ecommerce.data.api.models.MultiResVideo(url = other)), {}))
        idle { player(holder.itemView)!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString() == other }
        assertEquals(other, player(holder.itemView)!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun theCarouselReboundToAZoomedCarouselSnapsToTheCentre() {
        val list = firstPage().binding.recyclerView
        row(list, 2)
        // The first tab's carousel (not zoomed, its linear snap helper attached), recycled for a zoomed carousel
        val holder = list.findViewHolderForAdapterPosition(2) as TaxonomyProductViewHolder
        holder.bind(ProductCarouselItem(PageContainer(kind = PageContainerKind.PRODUCTS_CAROUSEL, zoomIn = true), null, emptyList(), 0, {}, {}, { false }), null) {}
        assertTrue(holder.binding.listView.onFlingListener is app.ui.util.CenterSnapHelper)
    }

    @Test
    fun eachContainerKindGetsItsRow() = runBlocking {
        val graph = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppModule
        val wishlist = graph.wishListStateProvider.get() as WishListStore
        val products = graph.delayed63.get() as ProductRepository
        val useCase = AttachAdditionalDataUseCase(products, wishlist, com.renneno.ecommerce.domain.product.ToggleProductOnWisListUseCase(wishlist, products),
            graph.delayed51.get() as ScreenRepository, graph.analyticsManagerProvider.get() as com.renneno.ecommerce.analytics.Analytics, graph.delayed71.get() as FilterState)
        fun row(kind: PageContainerKind?, link: String? = null, prev: PageContainerKind? = null, next: PageContainerKind? = null) = runBlocking {
            useCase(listOf(PageContainer(id = 1, kind = kind, queryLink = link, prevKind = prev, nextKind = next)), this, null, null, { _, _ -> "" }, {}, {}, {}, { _, _ -> })
                .single() ?: EmptyPageContainerItem
        }

        assertTrue(row(PageContainerKind.TEXT_BANNER) is TextBanner)
        assertTrue(row(PageContainerKind.TEXT_BANNER_IMAGE) is TextBannerImageItem)
        assertTrue(row(PageContainerKind.GRAPHIC_TILE_SMALL) is GraphicTileSmallItem)
        assertTrue(row(PageContainerKind.SQUARE_BANNER) is SquareBanner)
        assertTrue(row(PageContainerKind.DIVIDER) is Divider)
        // A carousel holds the products of its link (the link is the query alone).
        val carousel = row(PageContainerKind.PRODUCTS_CAROUSEL, "categoryId=20") as ProductCarouselItem
        val ofCategory = (graph.delayed63.get() as ProductRepository).getProducts(categoryId = 20).items
        assertEquals(ofCategory.map { it.id }, carousel.products.map { it.id })
        // A button knows whether buttons stand above and below it (a group of buttons); any other neighbour is none.
        val solid = row(PageContainerKind.SOLID_BUTTON, prev = PageContainerKind.LINK_BUTTON, next = PageContainerKind.DIVIDER) as SolidButton
        assertTrue(solid.hasTopNeighbour)
        assertFalse(solid.hasBottomNeighbour)
        val label = row(PageContainerKind.LABEL_BUTTON, next = PageContainerKind.EXTERNAL_LINK) as LabelButtonItem
        assertFalse(label.hasTopNeighbour)
        assertTrue(label.hasBottomNeighbour)
        assertTrue(row(PageContainerKind.PHOTO_BANNER_MEDIUM) is PhotoBannerMediumItem)
        assertTrue(row(PageContainerKind.PARALAX_BANNER) is ParallaxBannerItem)
        assertTrue(row(PageContainerKind.FRAME_BANNER) is FrameBanner)
        assertTrue(row(PageContainerKind.EXTERNAL_LINK) is ExternalLink)
        // A carousel without a link, a calendar without a calendar id, and a kind without a row, show nothing.
        assertSame(EmptyPageContainerItem, row(PageContainerKind.PRODUCTS_CAROUSEL))
        assertSame(EmptyPageContainerItem, row(PageContainerKind.CALENDAR))
        assertSame(EmptyPageContainerItem, row(null))
    }

    /** The texts shown by the list's row at [position], once scrolled into view. */
    private fun row(list: RecyclerView, position: Int): List<String> {
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return texts(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** Clicks the view or Compose node that shows [text] (or the nearest clickable one around it); false when none. */
    private fun click(view: View, text: String): Boolean {
        fun clickNode(node: SemanticsNode, around: SemanticsNode?): Boolean {
            val clickable = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else around
            // An image described by [text] that takes the tap itself (as the useful-in-store entries' images), or its button's (the social icons)
            if (node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true && clickable != null) {
                clickable.config[SemanticsActions.OnClick].action!!.invoke()
                return true
            }
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && clickable != null) {
                clickable.config[SemanticsActions.OnClick].action!!.invoke()
                return true
            }
            return node.children.any { clickNode(it, clickable) }
        }
        if (view is RootForTest && clickNode(view.semanticsOwner.unmergedRootSemanticsNode, null)) return true
        if (view is TextView && view.isShown && view.text.toString() == text) {
            var v: View? = view
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            return (v ?: view).performClick()
        }
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) if (click(view.getChildAt(i), text)) return true
        return false
    }

    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::collect)
        }
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is TextView && view.isShown && view.text.isNotEmpty()) out += view.text.toString()
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }
}
