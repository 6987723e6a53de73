package com.renneno.ecommerce.ui.modules.product.card

import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.navigation.ProductSizeUiModel
import app.navigation7.ActionGlobalToProductCard
import app.navigation7.AppModule
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import com.renneno.ecommerce.ui.modules.dashboard.category.DashboardCategoryFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** The product card, opened from a product of the dashboard's carousel in the running app. */
@RunWith(RobolectricTestRunner::class)
class ProductCardFragmentTest {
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

    private lateinit var host: NavHostFragment

    /** The dashboard's first page, then a tap on the carousel's product with that name. */
    private fun openFromCarousel(name: String): ProductCardFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.dashboard_fragment)
        idle()
        val dashboard = host.childFragmentManager.fragments.single() as DashboardFragment
        val page = dashboard.childFragmentManager.fragments.filterIsInstance<DashboardCategoryFragment>().first { it.viewModel.arguments.position == 0 }
        // The carousel is the page's third row (after the weather header and the text banner)
        (page.binding.recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(2, 0)
        idle()
        click(page.binding.recyclerView, name)
        idle()
        return host.childFragmentManager.fragments.single() as ProductCardFragment
    }

    @Test
    fun aCarouselProductOpensItsCardAndAddsTheChosenSizeToTheCart() {
        // The men's carousel (categoryId=20) holds the stand-in's Striped T-shirt.
        val card = openFromCarousel("Striped T-shirt")
        val shown = texts(card.requireView())
        val product = card.viewModel.currentProduct
        assertEquals("Striped T-shirt", shown.first())
        val variants = product.variants.orEmpty()
        val colours = variants.flatMap { v -> v.attributes.orEmpty().filter { it.code == "color" }.map { it.label } }.distinct()
        assertTrue(shown.toString(), shown.containsAll(colours) && shown.any { it.endsWith("PLN") })

        // Without a size nothing is added; with one, the stand-in's cart holds that variant.
        click(card.requireView(), "Add to cart")
        idle()
        assertEquals("Choose a size", ShadowToast.getTextOfLatestToast())
        val inStock = variants.first { it.product?.stockAvailableQty ?: 0.0 > 0.0 && it.attributes.orEmpty().any { a -> a.label == card.viewModel.uiStateFlow.value.currentColorName } }
        val size = inStock.attributes!!.first { it.code == "size" }.label
        click(card.requireView(), size)
        click(card.requireView(), "Add to cart")
        idle()
        val graph = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppModule
        val cart = (graph.delayed67.get() as CartRepository).getCart().blockingGet()
        assertEquals(listOf(inStock.product!!.sku), cart.items.map { it.product.sku })
        assertEquals(1, card.viewModel.uiStateFlow.value.cartItemCount)
    }

    @Test
    fun withoutAnIdTheCardFindsItsProductBySkuAndOffersOnlySizesInStock() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionGlobalToProductCard("MTS-201", 0, null))
        idle()
        val state = (host.childFragmentManager.fragments.single() as ProductCardFragment).viewModel.uiStateFlow.value
        assertEquals("Striped T-shirt", state.productName)
        // Of the Navy sizes, XL has no stock left at the stand-in.
        assertEquals(listOf(ProductSizeUiModel("M", true, false), ProductSizeUiModel("XL", false, false)), state.sizes)
    }

    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            out += node
            node.children.forEach(::collect)
        }
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }

    private fun texts(view: View) = nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun textView(view: View, text: String): View? = when {
        view is android.widget.TextView && view.isShown && view.hasOnClickListeners() && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the control that shows the text (the text's node or the nearest one above it that takes clicks). */
    private fun click(view: View, text: String) {
        // A list's text view that takes taps (the dashboard carousel's products) is tapped itself
        textView(view, text)?.let { it.performClick(); idle(); return }
        var node: SemanticsNode? = nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
