package com.renneno.ecommerce.ui.modules.product.listing

import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.navigation7.ActionToLandingPage
import app.navigation7.ActionToProductCategory
import com.renneno.ecommerce.ui.modules.landingpage.LandingPageFragment
import com.renneno.ecommerce.ui.modules.favshowroom.menu.FavShowroomMenuFragment
import com.renneno.ecommerce.ui.modules.favshowroom.list.undoRemove
import com.renneno.ecommerce.ui.modules.favshowroom.search.showMessageAction
import app.navigation7.AppModule
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.auth.login.LoginFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import com.renneno.ecommerce.ui.modules.product.card.ProductCardFragment
import com.renneno.ecommerce.ui.modules.wishlist.WishlistFragment
import com.renneno.ecommerce.ui.modules.wishlist.WishlistEventHandler
import app.wishlist.NavigateBackEvent
import com.renneno.ecommerce.ui.modules.errors.wishlist.NoAvailableWishListError
import com.renneno.ecommerce.ui.modules.product.availabilitynotify.AvailabilityNotifyFragment
import pl.com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.modules.product.listing.filter.ProductFiltersDialogFragment
import com.renneno.ecommerce.ui.modules.product.listing.sort.ProductSortDialogFragment
import androidx.fragment.app.DialogFragment
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import core.parseQueryMap
import productlisting.ProductListingEvent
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

/** The product listing opened in the running app with a category's link (as the dashboard's "See all" does): its products, sort, filters, cards and the wishlist hearts. */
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

    /** Runs the main looper until [done] (a check that throws counts as not yet), for at most six seconds of its time. */
    private fun idleUntil(done: () -> Boolean) { var n = 0; while (!runCatching(done).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) } }

    /** The screen the host shows (its only fragment), if it is an [F] with its view. */
    private inline fun <reified F : androidx.fragment.app.Fragment> shown(): F? = (host.childFragmentManager.fragments.singleOrNull() as? F)?.takeIf { it.view != null }

    private fun open(link: String, signedIn: Boolean = false): ProductListingFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        if (signedIn) (RuntimeEnvironment.getApplication() as ECommerceApplication).preferencesRepository.setAuthToken(signIn())
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionToProductCategory(true, true, false, link, null, null, "Jackets", null, 0))
        idleUntil { tiles(shown<ProductListingFragment>()!!).isNotEmpty() }
        return host.childFragmentManager.fragments.single() as ProductListingFragment
    }

    /** anna's token from the stand-in's sign-in. */
    private fun signIn(): String = JSONObject(OkHttpClient().newCall(Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + "/customers/token")
        .post("""{"email":"anna@example.com","password":"anna1234"}""".toRequestBody("application/json".toMediaType())).build()).execute().body.string())
        .getJSONObject("data").getString("token")

    private fun standIn(link: String) = runBlocking {
        val graph = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppModule
        (graph.delayed63.get() as ProductRepository).getProducts(queryLink = link).items
    }

    @Test
    fun aCategoryLinkShowsThatCategorysProducts() {
        val listing = open("categoryId=12")
        val products = standIn("categoryId=12")
        assertTrue(products.isNotEmpty())
        assertEquals(listOf("Jackets", "Sort", "Filters"), texts(listing.requireView()).take(3))
        assertEquals(products.map { it.name }, shownNames(listing))
    }

    @Test
    fun theLinksSortIsTheListingsSort() {
        val fragment = open("categoryId=12&sort[]=price&order[]=ASC")
        assertEquals(ProductRepository.SortType.MIN_PRICE, fragment.viewModel.toolbarStateFlow.value.selectedSortOption?.type)
        val prices = standIn("categoryId=12").map(::salePrice)
        assertEquals(prices.sorted(), shownPrices(fragment))
        // Only price and discount sorts are taken from a link.
        assertNull(open("categoryId=12&sort[]=new&order[]=DESC").viewModel.toolbarStateFlow.value.selectedSortOption)
    }

    @Test
    fun aSubmittedPhraseWithAnAmpersandIsSearchedWhole() {
        val listing = open("categoryId=12")
        listing.viewModel.onEvent(ProductListingEvent.SearchPhraseChanged("black & white"))
        listing.viewModel.onEvent(ProductListingEvent.SearchPhraseSubmitted)
        assertEquals(mapOf("phrase" to "black & white"), listing.viewModel.queryLink!!.parseQueryMap())
    }

    /** A landing page opened as the app's links open one (ActionToLandingPage, from a product's "/landing/" link or an easter egg). */
    private fun openLandingPage(id: String, until: (LandingPageFragment) -> Boolean): LandingPageFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionToLandingPage(id, null, false))
        idleUntil { until(shown<LandingPageFragment>()!!) }
        return host.childFragmentManager.fragments.single() as LandingPageFragment
    }

    /** The texts shown: Compose's and the views' (the page's banners are views). */
    private fun shownTexts(view: View): List<String> = when {
        view is TextView -> listOfNotNull(view.text.toString().takeIf { view.isShown && it.isNotEmpty() })
        view is ViewGroup -> texts(view).takeIf { view is RootForTest }.orEmpty().filter { it.isNotEmpty() } + (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> texts(view).filter { it.isNotEmpty() }
    }

    @Test
    fun aLandingPageShowsTheStandInsPageAndABannerOpensItsListing() {
        val page = openLandingPage("spring") { shownTexts(it.requireView()).count { t -> t == "Shop now" } == 2 }
        // The top bar shows the page's title; the list its containers (seed "landingPages"), the loading bar hidden.
        assertEquals(listOf("Spring sale", "Spring jackets", "New colours", "Shop now", "Running shoes", "Shop now"), shownTexts(page.requireView()))
        click(page.requireView(), "Shop now") { shown<ProductListingFragment>() != null }
        assertEquals(R.id.product_category_fragment, host.navController.currentDestination?.id)
        assertEquals("categoryId=12", host.navController.currentBackStackEntry!!.arguments!!.getString("queryLink"))
    }

    @Test
    fun aLoadedLandingPageScrolls() {
        val page = openLandingPage("spring") { it.viewModel.loaded }
        assertTrue((page.binding as app.databinding.LandingPageBinding).listRecycler.layoutManager!!.canScrollVertically())
    }

    @Test
    fun aLandingPageTheStandInDoesNotHaveShowsNothing() {
        val page = openLandingPage("autumn") {
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null && (it.binding as app.databinding.LandingPageBinding).progressBar.visibility == View.GONE
        }
        // The stand-in answers 404: the error is shown as a message; no title, no rows, and the loading bar is gone.
        val message: String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
        assertTrue(message.toString(), message.orEmpty().contains("no landing page autumn"))
        assertEquals(emptyList<String>(), shownTexts(page.requireView()))
        assertEquals(View.GONE, (page.binding as app.databinding.LandingPageBinding).progressBar.visibility)
        assertEquals(false, page.viewModel.loaded)
    }

    @Test
    fun theFavouriteShowroomMenuListsItsTwoRowsAndARowAsksForItsScreen() {
        // Another version's menu, at its graph destination (the older settings' action_to_fav_showroom, which waits, leads there).
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(androidx.navigation.ActionOnlyNavDirections(R.id.action_to_fav_showroom))
        idleUntil { shown<FavShowroomMenuFragment>()!!.binding.recyclerView.findViewHolderForAdapterPosition(1) != null }
        val menu = host.childFragmentManager.fragments.single() as FavShowroomMenuFragment
        assertEquals(listOf("\uf54e Favourite showroom", "\uf002 Find a showroom"), shownTexts(menu.requireView())) // each row's icon glyph, then its title
        menu.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(navigation.NavigateToShowroomSearch(fromWishListOrCart = false, fromMenu = true), menu.viewModel.events.value)
    }

    @Test
    fun theNearbyStoresChooseAnotherOpensTheStoreSearchOnTheShopsStoresPage() {
        // Nothing compiled opens the nearby store dialog (no popup of the dashboard leads to it): it opens at its destination.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val store = com.renneno.ecommerce.data.api.models.RenneNoStore(1, "S001", name = "Renneno Centrum", city = "Warszawa", postcode = "00-001", street = "Marszalkowska 100")
        host.navController.navigate(R.id.store_nearby_fragment, androidx.core.os.bundleOf("store" to store))
        fun idleUntil(done: () -> Boolean) { var n = 0; while (!done() && n++ < 40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()?.view?.let { "CHOOSE ANOTHER SHOWROOM" in texts(it) } == true }
        val dialog = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        var node: SemanticsNode? = nodes(dialog.requireView()).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "CHOOSE ANOTHER SHOWROOM" } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<com.renneno.ecommerce.ui.modules.searchstore.SearchStoreFragment>().singleOrNull()?.view != null }
        assertEquals(R.id.store_search_fragment, host.navController.currentDestination?.id)
        val search = host.childFragmentManager.fragments.filterIsInstance<com.renneno.ecommerce.ui.modules.searchstore.SearchStoreFragment>().single()
        // No position under the host: the page of the app's store, which lists the stand-in's stores
        val url = shadowOf(search.binding.webView).lastLoadedUrl
        assertEquals(System.getProperty("renneno.server")!!.trimEnd('/') + "/web/renneno_stores?store=default", url)
        val page = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(page, "<li>Renneno Centrum, Marszalkowska 100, Warszawa</li>" in page)
    }

    @Test
    fun aTileShowsItsBadgesNameAndTheStandInsPriceAndASoldOutProductSaysSoWithoutItsDiscount() {
        // The dress sells at 149.99 of 199.99 (-25%) and is a bestseller; the T-shirt is new.
        assertEquals(listOf(listOf("New", "Cotton T-shirt", "49.99 PLN"), listOf("-25%", "Bestseller", "Linen summer dress", "149.99 PLN")),
            tiles(open("categoryId=10")).sortedBy { it.size })
        val stock = (backend.list("products").first { (it["id"] as Number).toInt() == 102 }["variants"] as List<*>).map { (it as Map<*, *>)["product"] as MutableMap<String, Any?> }
        val before = stock.map { it["stock_available_qty"] }
        stock.forEach { it["stock_available_qty"] = 0 }
        try {
            assertEquals(listOf("Sold out", "Linen summer dress", "149.99 PLN"), tiles(open("categoryId=10")).single { "Linen summer dress" in it })
        } finally {
            stock.zip(before).forEach { (variant, qty) -> variant["stock_available_qty"] = qty }
        }
    }

    @Test
    fun theListingsMiniBannerOpensTheListingOfItsLink() {
        click(open("categoryId=10").requireView(), "Dresses on sale") { shown<ProductListingFragment>()!!.let { it.viewModel.queryLink == "categoryId=12" && tiles(it).isNotEmpty() } }
        val dresses = host.childFragmentManager.fragments.single() as ProductListingFragment
        assertEquals("categoryId=12", dresses.viewModel.queryLink)
        assertEquals(standIn("categoryId=12").map { it.name }, shownNames(dresses))
    }

    private fun View.textViews(): List<TextView> =
        (this as? TextView)?.let { listOf(it) } ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).textViews() } }.orEmpty()

    /** The favourite showroom list (another version's data-binding screen; nothing leads to it, so it is shown over the app): the heart removes a showroom at the stand-in, undo marks it again. */
    @Test
    fun theFavouriteShowroomListShowsTheCustomersShowroomsAndItsHeartRemovesOneWhichUndoMarksAgain() {
        val anna = backend.customerByEmail("anna@example.com")!!
        anna["favourite_stores"] = mutableListOf(1)
        try {
            val activity = open("categoryId=10", signedIn = true).requireActivity()
            val screen = com.renneno.ecommerce.ui.modules.favshowroom.list.FavShowroomListFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            idleUntil { screen.requireView().textViews().any { it.text.toString() == "Renneno Centrum" } }
            val list = screen.requireView()
            assertEquals(listOf("Renneno Centrum", "Marszalkowska 100, 00-001 Warszawa"), list.textViews().map { it.text.toString() })
            list.findViewById<View>(R.id.fav_showroom_remove)!!.performClick()
            idleUntil { anna["favourite_stores"] == emptyList<Any>() && list.textViews().isEmpty() }
            assertEquals(emptyList<Any>(), anna["favourite_stores"])
            assertEquals(emptyList<TextView>(), list.textViews())
            // The removal snackbar's Undo (its listener calls this; the snackbar itself is not found under Robolectric here).
            screen.viewModel.undoRemove()
            idleUntil { anna["favourite_stores"] == listOf(1) && list.textViews().firstOrNull()?.text.toString() == "Renneno Centrum" }
            assertEquals(listOf(1), anna["favourite_stores"])
            assertEquals("Renneno Centrum", list.textViews().first().text.toString())
        } finally {
            anna.remove("favourite_stores")
        }
    }

    /** The older favourite showroom search (nothing leads to it, so it is shown over the app): every store with its heart; a heart marks or unmarks it at the stand-in, the removal's Undo marks it again. */
    @Test
    fun theFavouriteShowroomSearchsHeartMarksAStoreAndUnmarksOneWhichUndoMarksAgain() {
        val anna = backend.customerByEmail("anna@example.com")!!
        anna["favourite_stores"] = mutableListOf(1)
        try {
            val activity = open("categoryId=10", signedIn = true).requireActivity()
            val screen = com.renneno.ecommerce.ui.modules.favshowroom.search.FavShowroomSearchFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            idleUntil { screen.binding.recyclerView.let { l -> l.childCount == 2 && l.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fav_showroom_remove)!!.isSelected } }
            val list = screen.binding.recyclerView
            assertEquals(listOf("Renneno Centrum", "Marszalkowska 100, 00-001 Warszawa", "Renneno Galeria", "Pawia 5, 31-001 Krakow"),
                list.textViews().map { it.text.toString() })
            fun heart(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.fav_showroom_remove)!!
            assertEquals(listOf(true, false), (0..1).map { heart(it).isSelected })
            heart(1).performClick()
            idleUntil { anna["favourite_stores"] == listOf(1, 2) && heart(1).isSelected }
            assertEquals(listOf(1, 2), anna["favourite_stores"])
            heart(0).performClick()
            idleUntil { anna["favourite_stores"] == listOf(2) && !heart(0).isSelected && heart(1).isSelected }
            assertEquals(listOf(2), anna["favourite_stores"])
            assertEquals(listOf(false, true), (0..1).map { heart(it).isSelected })
            // The removal snackbar's Undo (its action calls this; snackbars are not found under Robolectric here).
            screen.showMessageAction(1)
            idleUntil { anna["favourite_stores"] == listOf(2, 1) }
            assertEquals(listOf(2, 1), anna["favourite_stores"])
        } finally {
            anna.remove("favourite_stores")
        }
    }

    /** The account's favourite showroom list (another version's data-binding screen; nothing leads to it, so it is shown over the app, on the app's navigation): the heart removes a showroom at the stand-in, a tap opens the listing of the store's products. */
    @Test
    fun theAccountsFavouriteShowroomListsHeartRemovesAShowroomAndATapOpensItsProducts() {
        val anna = backend.customerByEmail("anna@example.com")!!
        anna["favourite_stores"] = mutableListOf(1, 2)
        try {
            val activity = open("categoryId=10", signedIn = true).requireActivity()
            val screen = com.renneno.ecommerce.ui.modules.account.favshowroom.list.FavShowroomListFragment()
            androidx.navigation.Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, host.navController)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            val list = screen.binding.list
            idleUntil { list.childCount == 2 }
            assertEquals(listOf("Renneno Centrum", "Marszalkowska 100, 00-001 Warszawa", "Renneno Galeria", "Pawia 5, 31-001 Krakow"),
                list.textViews().map { it.text.toString() })
            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.fav_showroom_remove)!!.performClick()
            idleUntil { anna["favourite_stores"] == listOf(1) && list.childCount == 1 }
            assertEquals(listOf(1), anna["favourite_stores"])
            assertEquals("Renneno Centrum", list.textViews().single { it.id == R.id.fav_showroom_name }.text.toString())
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            fun shown() = host.childFragmentManager.fragments.filterIsInstance<ProductListingFragment>().lastOrNull()?.arguments
            idleUntil { shown()?.getString("queryLink") == "storeNumber=S001" }
            assertEquals("storeNumber=S001", shown()!!.getString("queryLink"))
            assertEquals("Renneno Centrum", shown()!!.getString("title"))
        } finally {
            anna.remove("favourite_stores")
        }
    }

    /** The wishlist's data-binding dialogs (another version's; nothing opens them, so they are shown over the listing): the confirmation's add to cart hands true back to the screen under it and closes, the error's button closes it. */
    @Test
    fun theWishlistsAddToCartConfirmationHandsItsAnswerBackAndTheErrorDialogCloses() {
        open("categoryId=10")
        val confirm = com.renneno.ecommerce.ui.modules.wishlist.WishListAddToCartConfirmDialog()
        confirm.showNow(host.childFragmentManager, null)
        confirm.requireView().findViewById<View>(R.id.add_to_cart_button)!!.performClick()
        idleUntil { !confirm.isAdded && host.navController.currentBackStackEntry!!.savedStateHandle.get<Any?>("navigation_result") == true }
        assertTrue(!confirm.isAdded)
        assertEquals(true, host.navController.currentBackStackEntry!!.savedStateHandle.get<Any?>("navigation_result"))
        val error = com.renneno.ecommerce.ui.modules.wishlist.WishListErrorDialog()
        error.showNow(host.childFragmentManager, null)
        assertEquals(listOf("Something went wrong", "Your wishlist could not be updated. Please try again.", "Close"),
            error.requireView().textViews().map { it.text.toString() })
        error.requireView().findViewById<View>(R.id.close_button)!!.performClick()
        idleUntil { !error.isAdded }
        assertTrue(!error.isAdded)
    }

    @Test
    fun aProductOpensItsCard() {
        val listing = open("categoryId=10")
        click(listing.requireView(), "Linen summer dress") { shown<ProductCardFragment>()!!.viewModel.currentProduct.sku == "WDR-102" }
        val card = host.childFragmentManager.fragments.single() as ProductCardFragment
        assertEquals("WDR-102", card.viewModel.currentProduct.sku)
    }

    @Test
    fun theSortSheetSortsTheListingAndTheSameChoiceAgainClearsTheSort() {
        val listing = open("categoryId=10")
        // The sheet stays open until a choice is made, and marks none while the listing is unsorted.
        val sheet = openSortSheet(listing)
        assertEquals(listOf("Price: lowest first", "Price: highest first", "Bestsellers", "New in", "Biggest discount"), sheetTexts(sheet).drop(1))
        clickRow(sheet, "Price: highest first") { !sheet.isAdded && shownPrices(listing).let { it.size > 1 && it == it.sortedDescending() } }
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        assertEquals(ProductRepository.SortType.MAX_PRICE, listing.viewModel.toolbarStateFlow.value.selectedSortOption?.type)
        val prices = standIn("categoryId=10").map(::salePrice)
        assertEquals(prices.sortedDescending(), shownPrices(listing))

        val again = openSortSheet(listing)
        clickRow(again, "Price: highest first") { !again.isAdded && shownPrices(listing) == prices }
        assertNull(listing.viewModel.toolbarStateFlow.value.selectedSortOption)
        assertEquals(prices, shownPrices(listing))

        // While a sort is chosen, the sheet's top bar offers to clear it.
        clickRow(openSortSheet(listing), "Price: lowest first") {
            host.childFragmentManager.fragments.none { it is ProductSortDialogFragment } && listing.viewModel.toolbarStateFlow.value.selectedSortOption?.type == ProductRepository.SortType.MIN_PRICE
        }
        assertEquals(ProductRepository.SortType.MIN_PRICE, listing.viewModel.toolbarStateFlow.value.selectedSortOption?.type)
        clickRow(openSortSheet(listing), "Clear") { listing.viewModel.toolbarStateFlow.value.selectedSortOption == null }
        assertNull(listing.viewModel.toolbarStateFlow.value.selectedSortOption)
    }

    @Test
    fun aTilesHeartPutsItsProductOnTheSignedInCustomersWishlistAndTakesItOff() {
        val listing = open("categoryId=10", signedIn = true)
        fun wishlist() = backend.customerByEmail("anna@example.com")!!["wishlist"] as List<*>?
        fun dress() = standIn("categoryId=10").first { it.id == 102 }
        clickHeart(listing, "Linen summer dress", "Add to wishlist") { !wishlist().isNullOrEmpty() && listing.viewModel.isWishlisted(dress()) }
        val anna = backend.customerByEmail("anna@example.com")!!
        assertEquals(listOf(102), (anna["wishlist"] as List<*>).map { ((it as Map<*, *>)["productId"] as Number).toInt() })
        // The heart shows the product on the wishlist; a second tap takes it off.
        clickHeart(listing, "Linen summer dress", "Remove from wishlist") { wishlist() == emptyList<Any>() && !listing.viewModel.isWishlisted(dress()) }
        assertEquals(emptyList<Any>(), anna["wishlist"])
        assertTrue(!listing.viewModel.isWishlisted(standIn("categoryId=10").first { it.id == 102 }))
    }

    @Test
    fun aHeartOnAProductSoldOutSinceTheListingLoadedOpensTheWishlistErrorWhoseButtonsCloseItOrOpenTheNotifyForm() {
        val listing = open("categoryId=10", signedIn = true)
        // The dress sells out at the stand-in after the listing showed it in stock: the stand-in refuses the add.
        val sizes = backend.list("products").first { (it["id"] as Number).toInt() == 102 }["variants"] as List<*>
        val stock = sizes.map { (it as Map<*, *>)["product"] as MutableMap<String, Any?> }
        val before = stock.map { it["stock_available_qty"] }
        stock.forEach { it["stock_available_qty"] = 0 }
        try {
            fun notAvailable() = host.childFragmentManager.fragments.filterIsInstance<NoAvailableWishListError>().singleOrNull()?.view
            clickHeart(listing, "Linen summer dress", "Add to wishlist") { "NOTIFY ME WHEN AVAILABLE" in texts(notAvailable()!!) }
            val anna = backend.customerByEmail("anna@example.com")!!
            assertTrue((anna["wishlist"] as List<*>?).isNullOrEmpty())
            val error = host.childFragmentManager.fragments.filterIsInstance<NoAvailableWishListError>().single()
            assertEquals(listOf("PRODUCT UNAVAILABLE", "This product is out of stock, so it can't be added to your wishlist. We can let you know when it's back.", "OK", "NOTIFY ME WHEN AVAILABLE"), texts(error.requireView()))
            // The close button (the dialog's first control) and OK close it, back on the listing; the notify button
            // opens the notify form for that product.
            nodes(error.requireView()).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
            idleUntil { host.childFragmentManager.fragments.none { it is NoAvailableWishListError } }
            assertEquals(R.id.product_category_fragment, host.navController.currentDestination!!.id)
            clickHeart(listing, "Linen summer dress", "Add to wishlist") { "OK" in texts(notAvailable()!!) }
            click(host.childFragmentManager.fragments.filterIsInstance<NoAvailableWishListError>().single().requireView(), "OK") { host.childFragmentManager.fragments.none { it is NoAvailableWishListError } }
            assertEquals(R.id.product_category_fragment, host.navController.currentDestination!!.id)
            clickHeart(listing, "Linen summer dress", "Add to wishlist") { "NOTIFY ME WHEN AVAILABLE" in texts(notAvailable()!!) }
            click(host.childFragmentManager.fragments.filterIsInstance<NoAvailableWishListError>().single().requireView(), "NOTIFY ME WHEN AVAILABLE") {
                host.childFragmentManager.fragments.filterIsInstance<AvailabilityNotifyFragment>().single().viewModel.product.id != null
            }
            assertEquals(R.id.availability_notify_fragment, host.navController.currentDestination!!.id)
            assertEquals(102, host.childFragmentManager.fragments.filterIsInstance<AvailabilityNotifyFragment>().single().viewModel.product.id)
        } finally {
            stock.zip(before).forEach { (variant, qty) -> variant["stock_available_qty"] = qty }
        }
    }

    @Test
    fun aGuestsHeartLeadsToSignInAndLeavesTheWishlistsAlone() {
        clickHeart(open("categoryId=10"), "Linen summer dress", "Add to wishlist") { shown<LoginFragment>() != null }
        assertTrue(host.childFragmentManager.fragments.single() is LoginFragment)
        assertTrue((backend.customerByEmail("anna@example.com")!!["wishlist"] as List<*>?).isNullOrEmpty())
    }

    @Test
    fun theSignedInCustomersWishlistOpensTheRunningSurvey() {
        // The shop switches its spring quiz on; it runs without a trigger event.
        val quiz = backend.list("surveys").first { it["id"] == 8.0 }
        quiz["active"] = true
        try {
            val app = RuntimeEnvironment.getApplication() as ECommerceApplication
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            idleUntil { host.navController.currentDestination!!.id == R.id.dashboard_fragment }
            app.preferencesRepository.setAuthToken(signIn())
            app.preferencesRepository.setUserId(1)
            host.navController.navigate(R.id.action_global_to_wish_list)
            idleUntil { host.navController.currentDestination!!.id == R.id.survey_fragment }
            assertEquals(R.id.survey_fragment, host.navController.currentDestination!!.id)
        } finally {
            quiz["active"] = false
        }
    }

    @Test
    fun theDashboardsHeartOpensTheSignedInCustomersWishlistNewestFirstAndAnItemOpensItsCard() {
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true).putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.fragments.last()
                .let { nodes(it.requireView()).any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Wish list") } }
        }
        // Signed in once the dashboard is up (the start sends a token it can't read to the welcome screen).
        app.preferencesRepository.setAuthToken(signIn())
        val (first, second) = standIn("categoryId=10").take(2)
        val graph = (app as GeneratedComponentManager<*>).generatedComponent() as AppModule
        listOf(first, second).forEach { (graph.delayed63.get() as ProductRepository).addProductToWishList(it).blockingAwait() }
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val start = host.childFragmentManager.fragments.last()
        var heart = nodes(start.requireView()).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Wish list") }
        assertTrue("${start.javaClass.simpleName}: ${texts(start.requireView())}", heart != null)
        while (heart!!.config.getOrNull(SemanticsActions.OnClick) == null) heart = heart.parent
        heart.config[SemanticsActions.OnClick].action!!.invoke()
        // (The grid's rows show on a layout request, as below: asked for at each step until both products show.)
        idleUntil { shown<WishlistFragment>()!!.requireView().let { v -> (v as ViewGroup).getChildAt(0).requestLayout(); texts(v).containsAll(listOf(first.name, second.name)) } }
        val wishlist = host.childFragmentManager.fragments.single() as WishlistFragment
        // Under Robolectric nothing draws, so the grid's new rows are laid out only on a layout request.
        (wishlist.requireView() as ViewGroup).getChildAt(0).requestLayout(); shadowOf(Looper.getMainLooper()).idle()
        assertEquals("${texts(wishlist.requireView())}", listOf(second.name, first.name), texts(wishlist.requireView()).filter { it == first.name || it == second.name })
        click(wishlist.requireView(), first.name!!) { shown<ProductCardFragment>()!!.viewModel.currentProduct.sku == first.sku }
        assertEquals(first.sku, (host.childFragmentManager.fragments.single() as ProductCardFragment).viewModel.currentProduct.sku)
        // Back on the wishlist, its back event leaves it for the dashboard.
        host.navController.popBackStack(); idleUntil { shown<WishlistFragment>() != null }
        WishlistEventHandler(shown<WishlistFragment>()!!.viewModel)(NavigateBackEvent)
        idleUntil { shown<WishlistFragment>() == null }
        assertEquals(start.javaClass, host.childFragmentManager.fragments.single().javaClass)
        // The class's backend is shared: anna's wishlist is left empty for the other tests.
        backend.customerByEmail("anna@example.com")!!.remove("wishlist")
    }

    @Test
    fun theFilterSheetFiltersTheListingAndClearTakesTheFiltersOff() {
        val listing = open("categoryId=10")
        // The sheet lists the stand-in's filters of the listing; a filter's header opens its options.
        val sheet = openFilterSheet(listing)
        assertEquals(listOf("Filters", "Chosen filters", "None chosen yet", "Size", "Colour", "Price", "Show 2 products"), sheetTexts(sheet))
        clickRow(sheet, "Size") { "L" in sheetTexts(sheet) }
        assertEquals(listOf("S", "M", "L"), sheetTexts(sheet).dropWhile { it != "Size" }.drop(1).takeWhile { it != "Colour" })
        // An option chosen is counted by the stand-in before the listing takes it, and shown as a chip.
        clickRow(sheet, "L") { sheetTexts(sheet).last() == "Show 1 product" && listing.viewModel.filtersUiState.value.selectedChips.isNotEmpty() }
        assertEquals("Show 1 product", sheetTexts(sheet).last())
        assertEquals(listOf("L"), listing.viewModel.filtersUiState.value.selectedChips.map { it.filterOption.label })
        assertEquals(standIn("categoryId=10").size, tiles(listing).size)
        clickRow(sheet, "Show 1 product") { !sheet.isAdded && tiles(listing).size == 1 && "Filters (1)" in texts(listing.requireView()) }
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        assertEquals(standIn("categoryId=10&size[]=L").map { it.name }, shownNames(listing))
        assertTrue("Filters (1)" in texts(listing.requireView()))

        // With a filter on, the sheet's top bar offers to clear it: the listing shows all its products again.
        clickRow(openFilterSheet(listing), "Clear") { listing.viewModel.selectedFilterOptions.isEmpty() && tiles(listing).size == 2 }
        assertEquals(emptyList<Any>(), listing.viewModel.selectedFilterOptions)
        assertEquals(standIn("categoryId=10").map { it.name }, shownNames(listing))
    }

    @Test
    fun aPriceRangeChosenInTheFilterSheetStaysAsChosenWhenAnotherFilterOpens() {
        val listing = open("categoryId=10")
        val sheet = openFilterSheet(listing)
        fun slider() = sheet.requireDialog().findViewById<com.jaygoo.widget.RangeSeekBar>(R.id.filter_item_range_seek_bar)!!
        clickRow(sheet, "Price") { slider().isShown }
        val from = slider().valueFrom + 1f
        val to = slider().valueTo - 1f
        slider().setValues(from, to)
        // Opening the sizes binds the price row again: its range stays the one chosen.
        clickRow(sheet, "Size") { "L" in sheetTexts(sheet) }
        assertEquals(listOf(from.toString(), to.toString()), listing.viewModel.selectedOptionsBuffer.map { it.valueString })
    }

    private fun openFilterSheet(listing: ProductListingFragment): ProductFiltersDialogFragment {
        // The sheet has the stand-in's filters once it counts their products (none before).
        click(listing.requireView(), listing.requireView().let { v -> texts(v).first { it.startsWith("Filters") } }) {
            host.childFragmentManager.fragments.filterIsInstance<ProductFiltersDialogFragment>().single().let { sheet ->
                sheet.isAdded && !sheet.isRemoving && sheetTexts(sheet).let { t -> "Size" in t && t.last().matches(Regex("Show [1-9][0-9]* products?")) }
            }
        }
        return host.childFragmentManager.fragments.filterIsInstance<ProductFiltersDialogFragment>().single()
    }

    private lateinit var host: NavHostFragment

    /** Taps the heart (the button on its photo; [heart] says what the tap should do) on the tile of the product with that name. */
    @Suppress("UNUSED_PARAMETER")
    private fun clickHeart(listing: ProductListingFragment, name: String, heart: String, until: () -> Boolean) {
        val tile = nodes(listing.requireView()).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } }.parent!!
        tile.children.first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil(until)
    }

    /** The tiles (a clickable with the heart's button among its children) and the texts of each: badges, name, prices. */
    private fun tiles(listing: ProductListingFragment): List<List<String>> =
        nodes(listing.requireView()).filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.any { it.config.getOrNull(SemanticsProperties.Role) == Role.Button } }
            .map { tile -> nodes(tile).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }

    /** Each tile's name: the text before its first price (after its badges). */
    private fun shownNames(listing: ProductListingFragment) = tiles(listing).map { tile -> tile[tile.indexOfFirst(price::matches) - 1] }

    private val price = Regex("[0-9]+\\.[0-9]{2} [A-Z]+")

    /** The price a product sells at (its lowest, else its regular), as its tile shows it. */
    private fun salePrice(p: com.renneno.ecommerce.data.api.models.Product) = (p.price?.minimalPrice ?: p.price?.regularPrice)?.amount?.value ?: 0f

    private fun openSortSheet(listing: ProductListingFragment): ProductSortDialogFragment {
        click(listing.requireView(), "Sort") {
            host.childFragmentManager.fragments.filterIsInstance<ProductSortDialogFragment>().single().let { it.isAdded && !it.isRemoving && "Biggest discount" in sheetTexts(it) }
        }
        return host.childFragmentManager.fragments.filterIsInstance<ProductSortDialogFragment>().single()
    }

    private fun sheetViews(sheet: DialogFragment): List<TextView> {
        val out = ArrayList<TextView>()
        fun collect(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(sheet.requireDialog().window!!.decorView)
        return out
    }

    private fun sheetTexts(sheet: DialogFragment) = sheetViews(sheet).map { it.text.toString() }

    /** Taps the sheet's row that shows the text. */
    private fun clickRow(sheet: DialogFragment, text: String, until: () -> Boolean) {
        idleUntil { sheetViews(sheet).any { it.text.toString() == text } }
        var row: View = sheetViews(sheet).first { it.text.toString() == text }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        idleUntil(until)
    }

    private fun shownPrices(listing: ProductListingFragment) =
        tiles(listing).map { tile -> tile.first(price::matches).substringBefore(' ').toFloat() }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun nodes(view: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            out += node
            node.children.forEach(::collect)
        }
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }

    /** Taps the control that shows the text (the text's node or the nearest one above it that takes clicks). */
    private fun click(view: View, text: String, until: () -> Boolean) {
        idleUntil { nodes(view).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
        var node: SemanticsNode? = nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil(until)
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
