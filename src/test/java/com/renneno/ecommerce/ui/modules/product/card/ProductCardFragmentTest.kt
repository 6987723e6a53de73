package com.renneno.ecommerce.ui.modules.product.card

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.databinding.ProductVariantItemBinding
import app.databinding.SizeChooserBinding
import com.renneno.ecommerce.ui.modules.addedtocart.AddedToCartDialogFragment
import com.renneno.ecommerce.ui.modules.product.card.sizechooser.DrasaRioDialogFragment
import app.navigation.ProductSizeUiModel
import app.navigation.toProductStoreUiModel
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.InStoreAvailability
import com.renneno.ecommerce.data.api.models.InStoreAvailabilityProduct
import com.renneno.ecommerce.data.api.models.InStoreAvailabilityStoreDetails
import app.navigation7.ActionGlobalToProductCard
import app.navigation7.AppModule
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import com.renneno.ecommerce.ui.modules.dashboard.category.DashboardCategoryFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.product.card.details.ProductDetailsFragment
import com.renneno.ecommerce.ui.modules.product.card.details.ProductDetailsPageType
import com.renneno.ecommerce.ui.modules.product.card.details.fornal.ProductFornalInfoDialogFragment
import com.renneno.ecommerce.ui.modules.product.card.easteregg.ProductEasterEggDialogFragment
import com.renneno.ecommerce.ui.modules.product.card.easteregg.ProductEasterEggDialogFragmentNavArgs
import com.renneno.ecommerce.ui.modules.account.composables.CouponTheme
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel
import com.renneno.ecommerce.ui.common.utils.stringValue
import app.navigation.ActionProductToEasterEgg
import app.navigation.TechnologyClicked
import app.navigation.TechnologyUiModel
import com.renneno.ecommerce.ui.modules.product.card.technology.ProductTechnologyDialogFragment
import com.renneno.ecommerce.ui.modules.product.card.returninfo.ProductReturnInfoFragment
import com.renneno.ecommerce.ui.modules.product.card.reviews.ProductReviewsFragment
import com.renneno.ecommerce.ui.modules.product.card.reviews.info.ProductRalbeLioDialogFragment
import com.renneno.ecommerce.ui.modules.product.card.shippinginfo.ProductShippingInfoFragment
import com.renneno.ecommerce.ui.modules.product.card.stores.ProductStoresFragment
import com.renneno.ecommerce.ui.modules.product.card.stores.map.ProductStoresMapFragment
import androidx.compose.ui.text.AnnotatedString
import com.renneno.ecommerce.ui.modules.product.card.gallery.ProductCardGalleryFragment
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend
import stubs.backend.obj
import com.renneno.ecommerce.ui.modules.unavailablesize.UnavailableSizeDialog
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.auth.login.LoginFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import com.renneno.ecommerce.ui.modules.product.card.personalization.ProductPersonalizationDialogFragment
import app.navigation.PersonalizationClicked
import app.navigation.PersonalizationUiModel
import app.navigation.VariantClicked
import availability2.ActionToSizeInstruction
import com.renneno.ecommerce.ui.modules.sizeinstruction.SizeInstructionDialog
import app.navigation.ActionProductToProductInfluencer
import com.renneno.ecommerce.ui.modules.product.card.influencer.ProductInfluencerDialogFragment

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

    /** Runs the main looper until [until] holds (a condition that throws counts as not yet), for at most six seconds of its time. */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) } }

    /** The fragment the host shows (the only one), if it is an [F] with its view. */
    private inline fun <reified F : androidx.fragment.app.Fragment> shown(): F? = (host.childFragmentManager.fragments.singleOrNull() as? F)?.takeIf { it.view != null }

    /** The host's dialog (or other fragment) of that kind, once it has its view. */
    private inline fun <reified F : androidx.fragment.app.Fragment> dialog(): F? = host.childFragmentManager.fragments.filterIsInstance<F>().singleOrNull()?.takeIf { it.view != null }

    private lateinit var host: NavHostFragment

    /** The dashboard's first page, then a tap on the carousel's product with that name. */
    private fun openFromCarousel(name: String): ProductCardFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.dashboard_fragment)
        fun firstPage() = shown<DashboardFragment>()!!.childFragmentManager.fragments.filterIsInstance<DashboardCategoryFragment>().first { it.viewModel.arguments.position == 0 }
        idle { firstPage().binding.recyclerView.adapter!!.itemCount > 2 }
        val dashboard = host.childFragmentManager.fragments.single() as DashboardFragment
        val page = dashboard.childFragmentManager.fragments.filterIsInstance<DashboardCategoryFragment>().first { it.viewModel.arguments.position == 0 }
        // The carousel is the page's third row (after the weather header and the text banner)
        (page.binding.recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(2, 0)
        idle { shows(page.binding.recyclerView, name) }
        // The card has its product once it shows its name (set with the rest of the loaded product at once).
        click(page.binding.recyclerView, name) { name in texts(shown<ProductCardFragment>()!!.requireView()) }
        return host.childFragmentManager.fragments.single() as ProductCardFragment
    }

    @Test
    fun aCarouselProductOpensItsCardTheSizeChooserAddsTheSizeAndTheAddedDialogGoesOnToTheCart() {
        // The men's carousel (categoryId=20) holds the stand-in's Striped T-shirt.
        val card = openFromCarousel("Striped T-shirt")
        val shown = texts(card.requireView())
        val variants = card.viewModel.currentProduct.variants.orEmpty()
        val colours = variants.flatMap { v -> v.attributes.orEmpty().filter { it.code == "color" }.map { it.label } }.distinct()
        assertEquals("Striped T-shirt", shown.first())
        assertTrue(shown.toString(), shown.containsAll(colours) && shown.any { it.endsWith("PLN") })

        // Without a size chosen, add to cart opens the size chooser with the colour's sizes; XL has no stock left.
        fun sizes(list: androidx.recyclerview.widget.RecyclerView) = (0 until list.childCount).map { DataBindingUtil.getBinding<ProductVariantItemBinding>(list.getChildAt(it))!!.valueText.text.toString() }
        click(card.requireView(), "Add to cart") { "M" in sizes((dialog<DrasaRioDialogFragment>()!!.binding as SizeChooserBinding).recyclerView) }
        val chooser = host.childFragmentManager.fragments.filterIsInstance<DrasaRioDialogFragment>().single()
        val rows = (chooser.binding as SizeChooserBinding).recyclerView.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        val row = rows.associateBy { (DataBindingUtil.getBinding<ProductVariantItemBinding>(it)!!).valueText.text.toString() }
        assertEquals(setOf("M", "XL"), row.keys)
        row.getValue("M").performClick()
        idle { texts(dialog<AddedToCartDialogFragment>()!!.requireView()).containsAll(listOf("Added to cart", "Slim jeans")) }

        // The stand-in's cart holds M, and the added-to-cart dialog shows it with the department's other products.
        assertEquals(listOf("MTS-201-M-NAVY"), cartRepository().getCart().blockingGet().items.map { it.product.sku })
        val added = host.childFragmentManager.fragments.filterIsInstance<AddedToCartDialogFragment>().single()
        assertTrue(texts(added.requireView()).toString(), texts(added.requireView()).containsAll(listOf("Added to cart", "Slim jeans")))
        click(added.requireView(), "SHOW CART") { host.navController.currentDestination!!.id == R.id.cart_fragment && card.viewModel.uiStateFlow.value.cartItemCount == 1 }
        assertEquals(R.id.cart_fragment, host.navController.currentDestination!!.id)
        assertEquals(1, card.viewModel.uiStateFlow.value.cartItemCount)
    }

    @Test
    fun aSizeThatSoldOutSinceTheCardLoadedOpensTheUnavailableSizeDialog() {
        val card = openFromCarousel("Striped T-shirt")
        click(card.requireView(), "M") { card.viewModel.uiStateFlow.value.sizes.single { it.label == "M" }.isSelected }
        // The card still offers M; meanwhile the stand-in's last ones were sold, so it refuses the line (400).
        val stock = backend.catalog.variant("MTS-201-M-NAVY")!!["product"].obj()
        val left = stock["stock_available_qty"]
        stock["stock_available_qty"] = 0
        try {
            click(card.requireView(), "Add to cart") { "THIS SIZE IS NO LONGER AVAILABLE" in texts(dialog<UnavailableSizeDialog>()!!.requireView()) }
            assertTrue(cartRepository().getCart().blockingGet().items.isEmpty())
            val dialog = host.childFragmentManager.fragments.filterIsInstance<UnavailableSizeDialog>().single()
            assertTrue(texts(dialog.requireView()).toString(), texts(dialog.requireView()).contains("THIS SIZE IS NO LONGER AVAILABLE"))
            assertEquals(R.id.product_unavailable_size_fragment, host.navController.currentDestination!!.id)
        } finally {
            stock["stock_available_qty"] = left
        }
    }

    @Test
    fun aCardWhoseViewIsMadeUnderADialogKeepsItsOwnEntrysViewModel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // The card, then a dialog over it before the card's view is made (as when the back stack is restored).
        host.navController.navigate(ActionGlobalToProductCard("MTS-201", 0, null))
        host.navController.navigate(app.navigation.ActionToProductDeliveryDelay("Ships in 7 days", "Soon"))
        // The two transactions run now: the card makes its view, and takes its view model, while the dialog is the current entry.
        host.childFragmentManager.executePendingTransactions()
        val card = host.childFragmentManager.fragments.filterIsInstance<ProductCardFragment>().single()
        val entry = host.navController.getBackStackEntry(R.id.product_card_fragment)
        assertSame(androidx.lifecycle.ViewModelProvider(entry, card.defaultViewModelProviderFactory)[ProductCardViewModel::class.java], card.viewModel)
    }

    @Test
    fun theSizeGuideOpensTheProductsInstruction() {
        val card = openFromCarousel("Striped T-shirt")
        // Not idled after: under Robolectric the instruction's web view keeps the main looper busy.
        click(card.requireView(), "Size guide", settle = false)
        assertEquals(R.id.product_instruction_fragment, host.navController.currentDestination!!.id)
        assertEquals("MTS-201", host.navController.currentBackStackEntry!!.arguments!!.getString("productSku"))
    }

    /** The Striped T-shirt's card, then a tap on its row with that label: the screen it opens. */
    private inline fun <reified F : androidx.fragment.app.Fragment> openFromCard(label: String, destination: Int, crossinline until: (F) -> Boolean = { true }): F {
        click(openFromCarousel("Striped T-shirt").requireView(), label) { host.navController.currentDestination!!.id == destination && until(shown<F>()!!) }
        assertEquals(destination, host.navController.currentDestination!!.id)
        return host.childFragmentManager.fragments.single() as F
    }

    @Test
    fun theCardsDetailsShowTheProductsDescriptionAndATabOpensItsCompositionAndCare() {
        val details = openFromCard<ProductDetailsFragment>("Product details", R.id.product_details_fragment) { d -> texts(d.requireView()).any { it.startsWith("A striped T-shirt of soft cotton") } }
        // The stand-in's product has a description, a composition with care, and attributes with the model's size: a tab each.
        val shown = texts(details.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Description", "Composition and care", "Specifications")))
        assertTrue(shown.toString(), shown.any { it.startsWith("A striped T-shirt of soft cotton") })
        click(details.requireView(), "Composition and care") {
            details.viewModel.uiStateWrapper.value.selectedPage == ProductDetailsPageType.FABRICS && "Machine wash at 30 degrees" in texts(details.requireView())
        }
        val care = texts(details.requireView())
        assertTrue(care.toString(), care.containsAll(listOf("Main fabric: Cotton 100%", "Machine wash at 30 degrees")))
        assertEquals(ProductDetailsPageType.FABRICS, details.viewModel.uiStateWrapper.value.selectedPage)
    }

    @Test
    fun theDetailsSimplifiedDescriptionsInfoOpensTheFornalInfoDialog() {
        // The stand-in's product gets a simplified description, offered in Polish (the app's language here).
        val product = backend.catalog.productOf("MTS-201")!!
        product["description_special"] = "<p>A T-shirt with stripes.</p>"
        try {
            val details = openFromCard<ProductDetailsFragment>("Product details", R.id.product_details_fragment) { said(it.requireView(), "About the simplified description").isNotEmpty() }
            tap(said(details.requireView(), "About the simplified description").single()) {
                host.navController.currentDestination!!.id == R.id.product_fornal_info_fragment && texts(dialog<ProductFornalInfoDialogFragment>()!!.requireView()).firstOrNull() == "Simplified description"
            }
            assertEquals(R.id.product_fornal_info_fragment, host.navController.currentDestination!!.id)
            val info = host.childFragmentManager.fragments.filterIsInstance<ProductFornalInfoDialogFragment>().single()
            assertTrue(texts(info.requireView()).toString(), texts(info.requireView()).first() == "Simplified description")
        } finally {
            product.remove("description_special")
        }
    }

    @Test
    fun theCardsEasterEggShowsItsCouponAndItsCallToActionOpensTheLinksProducts() {
        // Nothing compiled posts ActionProductToEasterEgg: the card's action is taken as its code builds it.
        val card = openFromCarousel("Striped T-shirt")
        val coupon = CouponUiModel("egg1", CouponTheme.SPECIAL, "-15%".stringValue(), "Easter egg coupon", null, null, true, true, false, false, false)
        card.findNavController().navigate(ActionProductToEasterEgg(ProductEasterEggDialogFragmentNavArgs("categoryId=20", coupon)))
        idle { "Easter egg coupon" in texts(dialog<ProductEasterEggDialogFragment>()!!.requireView()) }
        assertEquals(R.id.easter_egg_fragment, host.navController.currentDestination!!.id)
        val egg = host.childFragmentManager.fragments.filterIsInstance<ProductEasterEggDialogFragment>().single()
        val shown = texts(egg.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("You found an easter egg!", "Easter egg coupon")))
        click(egg.requireView(), "SEE THE PRODUCTS") { host.navController.currentDestination!!.id == R.id.product_category_fragment }
        assertEquals(R.id.product_category_fragment, host.navController.currentDestination!!.id)
        assertEquals("categoryId=20", host.navController.currentBackStackEntry!!.arguments!!.getString("queryLink"))
    }

    @Test
    fun aTechnologyOfTheCardOpensItsDialogWithItsTitleAndDescription() {
        // The card's technology rows wait with card/composables: the event goes through the card's handler, as they send it.
        val card = openFromCarousel("Striped T-shirt")
        ProductEventHandler(card.viewModel)(TechnologyClicked(TechnologyUiModel("Dry fabric", "<p>Wicks moisture away from the skin.</p>")))
        idle { texts(dialog<ProductTechnologyDialogFragment>()!!.requireView()).map { it.trim() }.containsAll(listOf("Dry fabric", "Wicks moisture away from the skin.")) }
        assertEquals(R.id.product_technology_fragment, host.navController.currentDestination!!.id)
        val dialog = host.childFragmentManager.fragments.filterIsInstance<ProductTechnologyDialogFragment>().single()
        assertEquals(listOf("Dry fabric", "Wicks moisture away from the skin."), texts(dialog.requireView()).map { it.trim() })
    }

    @Test
    fun theCardsDeliveryAndReturnsShowTheShopsDeliveryMethodsAndTheProductsDeliveryTime() {
        val info = openFromCard<ProductShippingInfoFragment>("Delivery and returns", R.id.product_shipping_info_fragment) { f ->
            texts(f.requireView()).let { t -> "14.99 PLN" in t && t.any { it.startsWith("We usually deliver in 1-2 days.") } }
        }
        // The stand-in's delivery methods with their prices (the shop pick-up costs nothing), and the product's delivery time.
        val shown = texts(info.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Delivery", "Courier", "14.99 PLN", "Pick up in a shop", "Always free")))
        assertTrue(shown.toString(), shown.any { it.startsWith("We usually deliver in 1-2 days.") })
    }

    @Test
    fun theCardsDeliveryShowsTheShopsFreeDeliveryThresholdInPolish() {
        // The start's language is Polish; the stand-in's store config gives free delivery from 199 PLN.
        val info = openFromCard<ProductShippingInfoFragment>("Delivery and returns", R.id.product_shipping_info_fragment) { f -> "14.99 PLN" in texts(f.requireView()) }
        val shown = texts(info.requireView())
        assertTrue(shown.toString(), "Free from 199.00 PLN" in shown)
    }

    @Test
    fun theCardsReturnsShowTheShopsReturnPeriodAndMyOrdersOpensTheOrderList() {
        val info = openFromCard<ProductReturnInfoFragment>("Returns", R.id.product_return_info_fragment) { "You have 30 days to return a product" in texts(it.requireView()) }
        // The stand-in's store config gives 30 days to return.
        val shown = texts(info.requireView())
        assertTrue(shown.toString(), shown.contains("You have 30 days to return a product"))
        click(info.requireView(), "MY ORDERS") { host.navController.currentDestination!!.id == R.id.login_fragment }
        // Signed out, the order list asks for a sign-in first.
        assertEquals(R.id.order_list_fragment, host.navController.previousBackStackEntry!!.destination.id)
        assertEquals(R.id.login_fragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun theCardsReviewsShowTheProductsReviewsWithTheirCountAndAverage() {
        // The stand-in keeps two reviews of the T-shirt (one under a variant's sku), with their dates, and one of the jeans.
        val posted = listOf(
            mutableMapOf<String, Any?>("sku" to "MTS-201", "customer" to "anna@example.com", "rating" to 5, "nickname" to "Anna", "detail" to "Soft and fits well", "created_at" to "2026-11-02 10:00:00"),
            mutableMapOf<String, Any?>("sku" to "MTS-201-M-NAVY", "customer" to "jan@example.com", "rating" to 2, "nickname" to "Jan", "detail" to "Shrank in the wash", "created_at" to "2026-11-20 18:30:00"),
            mutableMapOf<String, Any?>("sku" to "MJN-202", "customer" to "jan@example.com", "rating" to 1, "nickname" to "Jan", "detail" to "Too tight"),
        )
        backend.list("reviews") += posted
        try {
            val reviews = openFromCard<ProductReviewsFragment>("Reviews", R.id.product_reviews_fragment)
            idle { texts(reviews.requireView()).containsAll(listOf("Reviews (2)", "Shrank in the wash")) }
            val shown = texts(reviews.requireView())
            // The count and average of the T-shirt's reviews, and the newest one first; none of the jeans'.
            assertTrue(shown.toString(), shown.containsAll(listOf("Reviews (2)", "3.5", "Shrank in the wash", "Jan 2026-11-20")))
            assertTrue(shown.toString(), "Too tight" !in shown && shown.indexOf("Shrank in the wash") == shown.indexOf("How it works") + 1)
        } finally {
            backend.list("reviews") -= posted.toSet()
        }
    }

    @Test
    fun theReviewsHowItWorksOpensTheInfoDialogAndItsLinkClosesIt() {
        val reviews = openFromCard<ProductReviewsFragment>("Reviews", R.id.product_reviews_fragment)
        click(reviews.requireView(), "How it works") { "How reviews work" in texts(dialog<ProductRalbeLioDialogFragment>()!!.requireView()) }
        assertEquals(R.id.product_reviews_info_fragment, host.navController.currentDestination!!.id)
        val info = host.childFragmentManager.fragments.filterIsInstance<ProductRalbeLioDialogFragment>().single()
        val shown = texts(info.requireView())
        assertTrue(shown.toString(), "How reviews work" in shown && shown.any { it.endsWith("Got it") })
        // The description's link is the dialog's only control: it closes the dialog, back to the reviews.
        nodes(info.requireView()).single { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idle { host.navController.currentDestination!!.id == R.id.product_reviews_fragment }
        assertEquals(R.id.product_reviews_fragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun theCardsStoresAskAGuestToSignUpAndSignUpOpensTheRegistration() {
        val stores = openFromCard<ProductStoresFragment>("Check availability in stores", R.id.product_stores_fragment) { "SIGN UP" in texts(it.requireView()) }
        // Without the location permission the screen asks, and a guest is asked to sign up.
        val shown = texts(stores.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Availability in stores", "CHECK AVAILABILITY IN STORES", "SIGN UP")))
        click(stores.requireView(), "SIGN UP") { host.navController.currentDestination!!.id == R.id.registration_fragment }
        assertEquals(R.id.registration_fragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun withALocationTheCardsStoresListTheNearbyStoresThatHoldTheProductWithTheirSizes() {
        val stores = openFromCard<ProductStoresFragment>("Check availability in stores", R.id.product_stores_fragment)
        // The location tracker's answer: permission and location on, the user in Krakow.
        stores.viewModel.updateFlags(isLocationGranted = true, isLocationEnabled = true)
        stores.viewModel.loadData(50.0647, 19.9450)
        idle { stores.viewModel.uiStateFlow.value.stores.orEmpty().any { it.name == "Renneno Galeria" } }
        // The list is lazy: under Robolectric it is laid out again once its rows have arrived.
        (stores.requireView() as android.view.ViewGroup).getChildAt(0).requestLayout()
        idle { texts(stores.requireView()).containsAll(listOf("Renneno Galeria", "+48 12 000 00 02")) }
        val shown = texts(stores.requireView())
        // Of the stand-in's stores within 10 km only the Krakow one, which holds the T-shirt in XL.
        assertTrue(shown.toString(), shown.containsAll(listOf("Renneno Galeria", "Pawia 5, Krakow", "Available sizes", "XL", "481 200 000 02")))
        assertTrue(shown.toString(), "Renneno Centrum" !in shown)
    }

    @Test
    fun aStoresSizeInStockWithoutTheAlmostSoldOutFlagIsListed() {
        val store = InStoreAvailability("S002", listOf(InStoreAvailabilityProduct(size = "XL", stockStatus = StockStatus.IN_STOCK)),
            InStoreAvailabilityStoreDetails(name = "Renneno Galeria", city = "Krakow", address = "Pawia 5", latitude = "50.0647", longitude = "19.9450"))
        assertEquals(listOf("XL"), store.toProductStoreUiModel()?.sizes)
    }

    private fun said(view: View, what: String) = nodes(view).filter { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(what) }

    @Test
    fun theStoresMapShowsTheStoresThatHoldTheProductAndAMarkersStoreItsDetails() {
        val stores = openFromCard<ProductStoresFragment>("Check availability in stores", R.id.product_stores_fragment) { said(it.requireView(), "Stores map").isNotEmpty() }
        tap(said(stores.requireView(), "Stores map").single()) { shown<ProductStoresMapFragment>() != null }
        assertEquals(R.id.product_stores_map_fragment, host.navController.currentDestination!!.id)
        val map = host.childFragmentManager.fragments.single() as ProductStoresMapFragment
        idle { said(map.requireView(), "Marker").size == 2 }
        // Without a position (no permission here) the stand-in's stores holding the T-shirt: Warsaw (M) and Krakow (XL).
        val markers = said(map.requireView(), "Marker")
        assertEquals(listOf("52.2297, 21.0122", "50.0647, 19.945"), markers.map { texts(it) })
        assertTrue("Renneno Galeria" !in texts(map.requireView()))
        tap(markers[1]) { "Renneno Galeria" in texts(map.requireView()) }
        val shown = texts(map.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Renneno Galeria", "Pawia 5, Krakow", "Available sizes", "XL", "481 200 000 02")))
        assertTrue(shown.toString(), "Renneno Centrum" !in shown)
    }

    @Test
    fun theStoresMapsSearchOffersTheCitiesWithStoresAndACityKeepsOnlyItsStores() {
        val stores = openFromCard<ProductStoresFragment>("Check availability in stores", R.id.product_stores_fragment) { said(it.requireView(), "Stores map").isNotEmpty() }
        tap(said(stores.requireView(), "Stores map").single()) { shown<ProductStoresMapFragment>() != null }
        val map = host.childFragmentManager.fragments.single() as ProductStoresMapFragment
        idle { said(map.requireView(), "Marker").size == 2 && nodes(map.requireView()).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        val field = nodes(map.requireView()).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.RequestFocus].action!!.invoke()
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Kra"))
        idle { map.viewModel.uiStateHolder.value.let { it.isSearchMode && !it.cities.isNullOrEmpty() && it.cities!!.all { c -> c.startsWith("Kra") } } }
        // The stand-in's cities starting with the phrase; a city picked keeps its stores on the map.
        assertTrue(map.viewModel.uiStateHolder.value.isSearchMode)
        // The city list is lazy: under Robolectric it is laid out again once its rows have arrived.
        (map.requireView() as android.view.ViewGroup).getChildAt(0).requestLayout()
        idle { "Krakow" in texts(map.requireView()) }
        click(map.requireView(), "Krakow") { map.viewModel.uiStateHolder.value.citySearchQuery == "Krakow" && said(map.requireView(), "Marker").size == 1 }
        assertEquals(listOf("50.0647, 19.945"), said(map.requireView(), "Marker").map { texts(it) })
        assertEquals("Krakow", map.viewModel.uiStateHolder.value.citySearchQuery)
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    /** Taps the node (or the nearest one above it that takes clicks). */
    private fun tap(start: SemanticsNode, until: () -> Boolean) {
        var node: SemanticsNode? = start
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(until)
    }

    @Test
    fun aPictureOfTheCardOpensTheZoomGalleryOnThatPictureAndCloseGoesBackToTheCard() {
        val card = openFromCarousel("Striped T-shirt")
        // The stand-in's product has two pictures in its gallery.
        val photos = nodes(card.requireView()).filter { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Product photo") }
        assertEquals(2, photos.size)
        tap(photos[1]) { shown<ProductCardGalleryFragment>() != null }
        assertEquals(R.id.product_zoom_gallery_fragment, host.navController.currentDestination!!.id)
        val gallery = host.childFragmentManager.fragments.single() as ProductCardGalleryFragment
        // The gallery shows the card's own state (one view model, the card's back-stack entry's), from the tapped picture.
        assertSame(card.viewModel, gallery.viewModel)
        assertEquals(1, card.viewModel.selectedQuantity)
        assertEquals(2, card.viewModel.uiStateFlow.value.media.size)
        // The close button is the screen's first control.
        tap(nodes(gallery.requireView()).first { it.config.getOrNull(SemanticsActions.OnClick) != null }) { host.navController.currentDestination!!.id == R.id.product_card_fragment }
        assertEquals(R.id.product_card_fragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun theCardsShareHandsTheProductsNameAndAddressToTheAppTheUserPicks() {
        val card = openFromCarousel("Striped T-shirt")
        tap(nodes(card.requireView()).first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Share") }) { shadowOf(card.requireActivity()).peekNextStartedActivity() != null }
        val chooser = shadowOf(card.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("Striped T-shirt", sent.getStringExtra(Intent.EXTRA_TITLE))
        assertEquals("Take a look at this at Renneno: https://pl.shop.example/men/t-shirts/striped-t-shirt", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** anna's token from the stand-in's sign-in. */
    private fun signIn(): String = JSONObject(OkHttpClient().newCall(Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + "/customers/token")
        .post("""{"email":"anna@example.com","password":"anna1234"}""".toRequestBody("application/json".toMediaType())).build()).execute().body.string())
        .getJSONObject("data").getString("token")

    /** The card's heart, by what it says (its content description). */
    private fun heart(card: ProductCardFragment) =
        nodes(card.requireView()).first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { d -> d.endsWith("wishlist") } }

    private fun said(node: SemanticsNode) = node.config[SemanticsProperties.ContentDescription].single()

    @Test
    fun theCardsHeartPutsTheProductOnTheSignedInCustomersWishlistAndTakesItOff() {
        (RuntimeEnvironment.getApplication() as ECommerceApplication).preferencesRepository.setAuthToken(signIn())
        val card = openFromCarousel("Striped T-shirt")
        val anna = backend.customerByEmail("anna@example.com")!!
        assertEquals("Add to wishlist", said(heart(card)))
        // The app has it once it has read the wishlist again (its count); its toggle then ends on the main looper, one step
        // later (a second tap while it runs would cancel it, and the cancelled toggle turns the heart back).
        tap(heart(card)) { (anna["wishlist"] as List<*>).isNotEmpty() && productRepository().quantityState.value == 1 }
        Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf(201), (anna["wishlist"] as List<*>).map { ((it as Map<*, *>)["productId"] as Number).toInt() })
        assertEquals("Remove from wishlist", said(heart(card)))
        // A second tap takes it off at the stand-in.
        tap(heart(card)) { (anna["wishlist"] as List<*>).isEmpty() && said(heart(card)) == "Add to wishlist" }
        assertTrue((anna["wishlist"] as List<*>).isEmpty())
        assertEquals("Add to wishlist", said(heart(card)))
    }

    @Test
    fun aGuestsHeartIsRefusedByTheStandInSoItTurnsBackAndSignInOpens() {
        val card = openFromCarousel("Striped T-shirt")
        // The heart turns at once; the stand-in refuses a guest (401), so it turns back and the sign-in opens.
        tap(heart(card)) { shown<LoginFragment>() != null && !card.viewModel.uiStateFlow.value.isOnWishlist }
        assertTrue(host.childFragmentManager.fragments.single() is LoginFragment)
        assertFalse(card.viewModel.uiStateFlow.value.isOnWishlist)
        assertTrue((backend.customerByEmail("anna@example.com")!!["wishlist"] as List<*>?).isNullOrEmpty())
    }

    @Test
    fun theCardsOtherColourOpensThatProductsCardWithItsNameAndPrice() {
        // The stand-in's Striped T-shirt has a related product in another colour: the Cotton T-shirt in White.
        val card = openFromCarousel("Striped T-shirt")
        click(card.requireView(), "White") { shown<ProductCardFragment>()!!.let { it !== card && "Cotton T-shirt" in texts(it.requireView()) } }
        assertEquals(R.id.product_self_fragment, host.navController.currentDestination!!.id)
        val other = host.childFragmentManager.fragments.single() as ProductCardFragment
        assertEquals(101, host.navController.currentBackStackEntry!!.arguments!!.getInt("productId"))
        assertTrue(texts(other.requireView()).toString(), texts(other.requireView()).containsAll(listOf("Cotton T-shirt", "49,99 PLN")))
    }

    private fun productRepository() =
        ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppModule).delayed63.get() as com.renneno.ecommerce.data.repositories.ProductRepository

    private fun cartRepository() =
        ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppModule).delayed67.get() as CartRepository

    @Test
    fun withoutAnIdTheCardFindsItsProductBySkuAndOffersOnlySizesInStock() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionGlobalToProductCard("MTS-201", 0, null))
        idle { shown<ProductCardFragment>()!!.viewModel.uiStateFlow.value.let { !it.isLoading && it.productName.isNotEmpty() } }
        val state = (host.childFragmentManager.fragments.single() as ProductCardFragment).viewModel.uiStateFlow.value
        assertEquals("Striped T-shirt", state.productName)
        // Of the Navy sizes, XL has no stock left at the stand-in.
        assertEquals(listOf(ProductSizeUiModel("M", true, false), ProductSizeUiModel("XL", false, false)), state.sizes)
    }

    @Test
    fun theCardsRecommendedCategoryOpensThatCategorysListing() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionGlobalToProductCard("MTS-201", 0, null))
        idle { "T-shirts" in texts(shown<ProductCardFragment>()!!.requireView()) }
        // The stand-in's Striped T-shirt recommends the men's T-shirts (category 21).
        click(host.childFragmentManager.fragments.single().requireView(), "T-shirts") {
            texts(shown<com.renneno.ecommerce.ui.modules.product.listing.ProductListingFragment>()!!.requireView()).let { it.firstOrNull() == "T-shirts" && "Striped T-shirt" in it }
        }
        assertEquals(R.id.product_category_fragment, host.navController.currentDestination!!.id)
        assertEquals(21, host.navController.currentBackStackEntry!!.arguments!!.getInt("categoryId"))
        val listing = texts(host.childFragmentManager.fragments.single().requireView())
        assertTrue(listing.toString(), listing.first() == "T-shirts" && "Striped T-shirt" in listing)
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

    /** Whether the view shows the text: a list's text view that takes taps, or a Compose node. */
    private fun shows(view: View, text: String) =
        textView(view, text) != null || nodes(view).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** Taps the control that shows the text (the text's node or the nearest one above it that takes clicks). */
    private fun click(view: View, text: String, settle: Boolean = true, until: () -> Boolean = { false }) {
        // The control shows first (a screen's part that loads on its own comes a little later)
        idle { shows(view, text) }
        // A list's text view that takes taps (the dashboard carousel's products) is tapped itself
        textView(view, text)?.let { it.performClick(); idle(until); return }
        var node: SemanticsNode? = nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        if (settle) idle(until)
    }

    @Test
    fun theCardsPersonalizationOpensTheFormWhichChecksTheShopsPatternsAndHandsAValidNumberAndNameToTheCard() {
        // The stand-in's product takes a number of 2 and a name of 10 characters; the shop's patterns and days.
        val product = backend.catalog.productOf("MTS-201")!!
        val config = backend.seed["storeConfig"].obj()
        product["show_personalization"] = true
        config["personalization_product"] = mapOf("sku" to "PERS-1", "value" to 12.5, "currency" to "PLN")
        product["options"] = listOf(mapOf("code" to "number", "option_id" to 1, "value" to mapOf("max_characters" to 2)),
            mapOf("code" to "name", "option_id" to 2, "value" to mapOf("max_characters" to 10)))
        config["otcf_product_personalization_validation_number"] = "[0-9]{1,2}"
        config["otcf_product_personalization_validation_text"] = "[A-Z]{1,10}"
        config["personalization_time_in_days"] = 14
        try {
            val card = openFromCarousel("Striped T-shirt")
            val cardDestination = host.navController.currentDestination!!.id
            // The card offers the personalization at the shop's price; chosen, a size (VariantClicked, sent by the
            // card's variant rows, which wait with card/composables) opens the form instead of adding to the cart.
            assertEquals(PersonalizationUiModel("12,5 PLN", false), card.viewModel.uiStateFlow.value.personalization)
            card.viewModel.onUiEvent(PersonalizationClicked)
            card.viewModel.onUiEvent(VariantClicked("M"))
            idle { "Personalized products ship within 14 days" in texts(dialog<ProductPersonalizationDialogFragment>()!!.requireView()) }
            assertEquals(R.id.product_personalization_fragment, host.navController.currentDestination!!.id)
            val form = host.childFragmentManager.fragments.filterIsInstance<ProductPersonalizationDialogFragment>().single()
            assertTrue(texts(form.requireView()).toString(), texts(form.requireView()).contains("Personalized products ship within 14 days"))
            fun type(field: Int, text: String) {
                fun input() = nodes(form.requireView()).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[field]
                input().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
                // (the name field shows it in capitals)
                idle { input().config.getOrNull(SemanticsProperties.EditableText)?.text.equals(text, ignoreCase = true) }
            }
            type(0, "123")
            type(1, "ann")
            click(form.requireView(), "Next") { "Enter a valid number" in texts(form.requireView()) }
            assertTrue(texts(form.requireView()).contains("Enter a valid number"))
            type(0, "7")
            click(form.requireView(), "Next") { host.navController.currentDestination!!.id == cardDestination }
            assertEquals(cardDestination, host.navController.currentDestination!!.id)
        } finally {
            listOf("options", "show_personalization").forEach(product::remove)
            listOf("personalization_product", "otcf_product_personalization_validation_number", "otcf_product_personalization_validation_text", "personalization_time_in_days").forEach(config::remove)
        }
    }

    @Test
    fun theInfluencersOutfitShowsItsProductsAndOneWithASingleSizeGoesToTheCart() {
        // The stand-in's Striped T-shirt styled by an influencer: its outfit (a bundle of that kind) and its pictures.
        val product = backend.catalog.productOf("MTS-201")!!
        val styled = mapOf("bundle" to listOf("MJN-202", "WTS-101"), "bundle_type" to "influencer_stylization", "bundle_name" to "City look",
            "enhancement_images" to listOf(mapOf("file_url" to "https://img.example/look.jpg")), "enhancement_description" to "Styled for the city")
        product.putAll(styled)
        try {
            openFromCarousel("Striped T-shirt")
            // .2's MediaClicked opens it only with hasInfluencerStylization, which nothing sets: the card's action.
            host.navController.navigate(ActionProductToProductInfluencer("MTS-201"))
            idle { texts(dialog<ProductInfluencerDialogFragment>()!!.requireView()).containsAll(listOf("City look", "Slim jeans", "Cotton T-shirt")) }
            val outfit = host.childFragmentManager.fragments.filterIsInstance<ProductInfluencerDialogFragment>().single().requireView()
            assertTrue(texts(outfit).toString(), texts(outfit).containsAll(listOf("City look", "Styled for the city", "Slim jeans", "Cotton T-shirt")))
            // The jeans (the first product) come in one size: their button adds them, and the added-to-cart dialog opens.
            click(outfit, "Add to cart") { host.navController.currentDestination!!.id == R.id.added_to_cart_fragment }
            assertEquals(listOf("MJN-202-32-BLUE"), cartRepository().getCart().blockingGet().items.map { it.product.sku })
            assertEquals(R.id.added_to_cart_fragment, host.navController.currentDestination!!.id)
        } finally {
            styled.keys.forEach(product::remove)
        }
    }

    @Test
    fun aGuestsCardAsksToJoinTheLoyaltyProgrammeAndItsCarouselsCartButtonAddsAProduct() {
        // The Striped T-shirt has no bundle, so its carousel is the stand-in's cross-checked frame: its department's other products.
        val card = openFromCarousel("Striped T-shirt")
        val shown = texts(card.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Join the loyalty programme and collect points for your purchases", "Customers also viewed", "Slim jeans")))
        // The jeans come in one size: their cart button adds them, and the added-to-cart dialog opens.
        tap(said(card.requireView(), "Add Slim jeans to cart").single()) { host.navController.currentDestination!!.id == R.id.added_to_cart_fragment }
        assertEquals(listOf("MJN-202-32-BLUE"), cartRepository().getCart().blockingGet().items.map { it.product.sku })
        assertEquals(R.id.added_to_cart_fragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun theFirstSizesDeliveryDelayShowsOnTheCardAndOpensItsExplanation() {
        // The stand-in's warehouse runs out of the T-shirt's first size (M) and holds the XL: the first size ships late.
        val stocks = listOf("MTS-201-M-NAVY", "MTS-201-XL-NAVY").map { backend.catalog.variant(it)!!["product"].obj() }
        val before = stocks.map { it["stock_available_qty"] }
        stocks[0]["stock_available_qty"] = 0
        stocks[1]["stock_available_qty"] = 4
        try {
            click(openFromCarousel("Striped T-shirt").requireView(), "Ships in 7 days") {
                texts(dialog<com.renneno.ecommerce.ui.modules.product.card.deliverydelay.ProductDeliveryDelayDialogFragment>()!!.requireView()).any { it.startsWith("We are out of this size") }
            }
            assertEquals(R.id.product_delivery_delay_fragment, host.navController.currentDestination!!.id)
            val dialog = host.childFragmentManager.fragments.filterIsInstance<com.renneno.ecommerce.ui.modules.product.card.deliverydelay.ProductDeliveryDelayDialogFragment>().single()
            val shown = texts(dialog.requireView())
            assertTrue(shown.toString(), shown.containsAll(listOf("Ships in 7 days", "We are out of this size in our warehouse: it comes from a supplier, so we send it within 7 days.")))
        } finally {
            stocks.zip(before).forEach { (stock, qty) -> stock["stock_available_qty"] = qty }
        }
    }

    @Test
    fun theSizeInstructionShowsTheStandInsSizeGuideForTheProductsKind() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // The availability size chooser's subtitle sends it for its product (a men's T-shirt).
        host.navController.navigate(ActionToSizeInstruction("MTS-201", "men", false, false, false))
        idle { shadowOf(dialog<SizeInstructionDialog>()!!.binding.web).lastLoadDataWithBaseURL != null }
        val dialog = host.childFragmentManager.fragments.filterIsInstance<SizeInstructionDialog>().single()
        val page = shadowOf(dialog.binding.web).lastLoadDataWithBaseURL.data
        assertTrue(page, page.startsWith("<h1>Men's sizes</h1>"))
    }
}
