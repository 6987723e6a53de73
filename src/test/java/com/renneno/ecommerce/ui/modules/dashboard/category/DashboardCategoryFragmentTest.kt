package com.renneno.ecommerce.ui.modules.dashboard.category

import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.cart5.WishListStore
import app.navigation7.AppModule
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.RuntimeEnvironment
import app.ui.pagecontainer.ProductCarouselItem
import app.ui.pagecontainer.TextBanner
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.domain.container.AttachAdditionalDataUseCase
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import items.EmptyPageContainerItem
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    private fun dashboard(): DashboardFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.dashboard_fragment)
        idle()
        return host.childFragmentManager.fragments.single() as DashboardFragment
    }

    private fun DashboardFragment.page(position: Int) =
        childFragmentManager.fragments.filterIsInstance<DashboardCategoryFragment>().single { it.viewModel.arguments.position == position }

    private fun firstPage() = dashboard().page(0)

    @Test
    fun theFirstTabShowsItsDashboardsContainers() {
        val page = firstPage()
        val shown = texts(page.binding.recyclerView)
        // MALE (the first tab): its text banner, then its carousel with the products of the carousel's link.
        assertEquals(listOf("Denim days", "Shop now", "Bestsellers"), shown.take(3))
        assertTrue(shown.toString(), shown.drop(3).any { it.startsWith("See all") } && shown.size > 4)
    }

    @Test
    fun theSecondTabShowsItsOwnDashboard() {
        val dashboard = dashboard()
        dashboard.viewModel.updateSelectedTab(1)
        idle()
        assertEquals(1, dashboard.binding.pager.currentItem)
        assertEquals(listOf("Summer dresses", "Up to 25% off", "Shop now", "New in"), texts(dashboard.page(1).binding.recyclerView).take(4))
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
    fun eachContainerKindGetsItsRow() = runBlocking {
        val graph = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppModule
        val useCase = AttachAdditionalDataUseCase(graph.delayed63.get() as ProductRepository, graph.wishListStateProvider.get() as WishListStore)
        fun row(kind: PageContainerKind?, link: String? = null) = runBlocking { useCase(PageContainer(id = 1, kind = kind, queryLink = link), {}, {}) }

        assertTrue(row(PageContainerKind.TEXT_BANNER) is TextBanner)
        // A carousel holds the products of its link (the link is the query alone).
        val carousel = row(PageContainerKind.PRODUCTS_CAROUSEL, "categoryId=20") as ProductCarouselItem
        val ofCategory = (graph.delayed63.get() as ProductRepository).getProducts(categoryId = 20).items
        assertEquals(ofCategory.map { it.id }, carousel.products.map { it.id })
        // A carousel without a link, and a kind without a row, show nothing.
        assertSame(EmptyPageContainerItem, row(PageContainerKind.PRODUCTS_CAROUSEL))
        assertSame(EmptyPageContainerItem, row(PageContainerKind.DIVIDER))
        assertSame(EmptyPageContainerItem, row(null))
    }

    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::collect)
        }
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }
}
