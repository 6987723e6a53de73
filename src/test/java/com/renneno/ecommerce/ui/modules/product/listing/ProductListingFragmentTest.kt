package com.renneno.ecommerce.ui.modules.product.listing

import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.navigation7.ActionToProductCategory
import app.navigation7.AppModule
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.modules.main.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The product listing opened in the running app with a category's link (as the dashboard's "See all" does). */
@RunWith(RobolectricTestRunner::class)
class ProductListingFragmentTest {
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

    private fun open(link: String): ProductListingFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionToProductCategory(true, true, false, link, null, null, "Jackets", null, 0))
        idle()
        return host.childFragmentManager.fragments.single() as ProductListingFragment
    }

    private fun standIn(link: String) = runBlocking {
        val graph = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppModule
        (graph.delayed63.get() as ProductRepository).getProducts(queryLink = link).items
    }

    @Test
    fun aCategoryLinkShowsThatCategorysProducts() {
        val shown = texts(open("categoryId=12").requireView())
        val products = standIn("categoryId=12")
        assertTrue(products.isNotEmpty())
        assertEquals("Jackets", shown.first())
        assertEquals(products.map { it.name }, shown.drop(1).filterIndexed { i, _ -> i % 2 == 0 })
    }

    @Test
    fun theLinksSortIsTheListingsSort() {
        val fragment = open("categoryId=12&sort[]=price&order[]=ASC")
        assertEquals(ProductRepository.SortType.MIN_PRICE, fragment.viewModel.toolbarStateFlow.value.selectedSortOption?.type)
        val prices = standIn("categoryId=12").map { it.price?.regularPrice?.amount?.value ?: 0f }
        val shown = texts(fragment.requireView()).drop(1).filterIndexed { i, _ -> i % 2 == 1 }.map { it.substringBefore(' ').toFloat() }
        assertEquals(prices.sorted(), shown)
        // Only price and discount sorts are taken from a link.
        assertNull(open("categoryId=12&sort[]=new&order[]=DESC").viewModel.toolbarStateFlow.value.selectedSortOption)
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
