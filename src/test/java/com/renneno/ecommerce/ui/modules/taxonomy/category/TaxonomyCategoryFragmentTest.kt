package com.renneno.ecommerce.ui.modules.taxonomy.category

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.taxonomy.CarouselSmall
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.taxonomy.TaxonomyFragment
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView
import app.navigation4.CategoryPagerAdapter
import com.renneno.ecommerce.data.api.models.ProductCategory
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingFragment
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taxonomy.category.CategoryItem
import taxonomy.category.CategorySubItem
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** A main category's page of the Categories tab (the pager's taxonomy branch) in the running app: its subcategories from the stand-in, one opening its listing. */
@RunWith(RobolectricTestRunner::class)
class TaxonomyCategoryFragmentTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    private fun idleOnce() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    private fun idle() = repeat(30) { idleOnce() }

    /** The page's rows by their names (the list shows as many as the window holds). */
    private fun rows(page: TaxonomyCategoryFragment) = page.viewModel.itemsLiveData.value!!.mapNotNull {
        when (it) { is CategoryItem -> it.element.name; is CategorySubItem -> "- " + it.element.name; else -> null }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The dashboard's pager on its taxonomy branch, as the Categories tab fills it: one page per main category. */
    private fun page(category: ProductCategory): Pair<NavHostFragment, TaxonomyCategoryFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.dashboard_fragment)
        idle()
        val dashboard = host.childFragmentManager.fragments.single() as DashboardFragment
        dashboard.binding.pager.adapter = CategoryPagerAdapter(1, dashboard).apply { items = listOf(category) }
        idle()
        return host to dashboard.childFragmentManager.fragments.filterIsInstance<TaxonomyCategoryFragment>().single()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        (view as? ViewRootForTest)?.let { listOf(it) } ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()

    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    /** Taps the composed text [text] among the fragment's compose views. */
    private fun tapComposed(view: View, text: String) {
        val node = composeRoots(view).firstNotNullOf { root ->
            root.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode.find(text)
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun RecyclerView.tap(text: String) {
        (0 until childCount).map(::getChildAt).single { text in texts(it) }.performClick()
        idle()
    }

    @Test
    fun aMainCategorysPageListsItsSubcategoriesAndOneOpensItsListing() {
        val (host, page) = page(ProductCategory(id = 10, name = "Women"))
        val list = page.binding.categoryList
        assertEquals(listOf("Women", "T-shirts", "Dresses"), texts(list))

        list.tap("Dresses")
        val listing = host.childFragmentManager.fragments.single() as ProductListingFragment
        // The listing maps the category's path to its filter at the stand-in.
        repeat(100) { if (listing.viewModel.toolbarStateFlow.value.categories.isEmpty()) idleOnce() }
        val category = listing.viewModel.toolbarStateFlow.value.categories.single()
        assertEquals("categoryId=12", category.queryLink)
        assertEquals("Dresses", category.name)
    }

    /** A subcategory with its own subcategories opens in place (a second tap closes it); only a leaf opens a listing. */
    @Test
    fun aSubcategoryWithChildrenExpandsInPlace() {
        val (host, page) = page(ProductCategory(id = 20, name = "Men"))
        val list = page.binding.categoryList
        assertEquals(listOf("Men", "T-shirts", "Jeans"), texts(list))

        list.tap("Jeans")
        assertEquals(listOf("T-shirts", "Jeans", "- Slim jeans", "- Straight jeans"), rows(page))
        assertEquals(listOf("Men", "T-shirts", "Jeans", "Slim jeans"), texts(list).take(4))
        assertEquals(R.id.dashboard_fragment, host.navController.currentDestination?.id)

        list.tap("Jeans")
        assertEquals(listOf("T-shirts", "Jeans"), rows(page))
    }

    /** The bottom menu's Categories tab in the running app. */
    private fun categoriesTab(): Pair<NavHostFragment, TaxonomyFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_taxonomy
        idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        return host to host.childFragmentManager.fragments.single() as TaxonomyFragment
    }

    /** The bottom menu's Categories: the stand-in's main categories as tabs, each tab's page its subcategories; a leaf opens its listing. */
    @Test
    fun theCategoriesTabShowsTheMainCategoriesAsTabsWithTheirSubcategories() {
        val (host, taxonomy) = categoriesTab()
        assertEquals(listOf("Women", "Men"), taxonomy.viewModel.dashboardItemsLiveData.value!!.map { it.name })
        assertEquals(2, taxonomy.binding.viewPager.adapter!!.itemCount)
        val women = taxonomy.childFragmentManager.findFragmentByTag("f0") as TaxonomyCategoryFragment
        assertEquals(listOf("Women", "T-shirts", "Dresses"), texts(women.binding.categoryList))

        tapComposed(taxonomy.requireView(), "Men")
        assertEquals(1, taxonomy.binding.viewPager.currentItem)
        val men = taxonomy.childFragmentManager.findFragmentByTag("f1") as TaxonomyCategoryFragment
        assertEquals(listOf("Men", "T-shirts", "Jeans"), texts(men.binding.categoryList))

        men.binding.categoryList.tap("T-shirts")
        val listing = host.childFragmentManager.fragments.single() as ProductListingFragment
        repeat(100) { if (listing.viewModel.toolbarStateFlow.value.categories.isEmpty()) idleOnce() }
        assertEquals("categoryId=21", listing.viewModel.toolbarStateFlow.value.categories.single().queryLink)
    }

    /** Idles the main looper until [done], at most 40 steps. */
    private fun idleUntil(done: () -> Boolean) { var n = 0; while (!done() && n++ < 40) idleOnce() }

    /**
     * A new device whose language (the host's English) is none of the app's countries: nobody but the app sets the store
     * code, the first start falls back to the Polish shop's "default" store, and the bottom menu's Categories shows the
     * stand-in's main categories.
     */
    @Test
    fun onANewDeviceTheCategoriesTabShowsTheMainCategories() {
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        assertEquals("default", app.preferencesRepository.getAppStoreCode())
        assertEquals("pl", app.preferencesRepository.getAppLanguage())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        idleUntil { host.navController.currentDestination?.id == R.id.dashboard_fragment }
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_taxonomy
        val tabs = { (host.childFragmentManager.fragments.singleOrNull() as? TaxonomyFragment)?.viewModel?.dashboardItemsLiveData?.value }
        idleUntil { tabs() != null }
        assertEquals(listOf("Women", "Men"), tabs()!!.map { it.name })
    }

    /** Back in the tab's search leaves the search and stays on the tab; a second back leaves the tab. */
    @Test
    fun backInTheSearchLeavesTheSearchFirst() {
        val (host, taxonomy) = categoriesTab()
        val field = composeRoots(taxonomy.requireView()).firstNotNullOf { root ->
            root.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode.withAction()
        }
        field.config[SemanticsActions.RequestFocus].action!!.invoke()
        idle()
        assertEquals(true, taxonomy.viewModel.searchState.isSearchMode)

        taxonomy.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(false, taxonomy.viewModel.searchState.isSearchMode)
        assertEquals(R.id.taxonomy_fragment, host.navController.currentDestination?.id)

        taxonomy.requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
        assertNotEquals(R.id.taxonomy_fragment, host.navController.currentDestination?.id)
    }

    /** A phrase typed in the tab's search shows the products the stand-in finds for it. */
    @Test
    fun aPhraseTypedInTheSearchShowsTheProductsFound() {
        val (_, taxonomy) = categoriesTab()
        fun field() = composeRoots(taxonomy.requireView()).firstNotNullOf { root ->
            root.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode.withAction()
        }
        field().config[SemanticsActions.RequestFocus].action!!.invoke()
        idle()
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("linen"))
        idle()
        val found = taxonomy.viewModel.itemsLiveData.value!!.filterIsInstance<CarouselSmall>().singleOrNull()?.result?.items
        assertEquals(listOf("Linen summer dress"), found?.map { it.name })
    }

    private fun SemanticsNode.withAction(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.RequestFocus) != null) this else children.firstNotNullOfOrNull { it.withAction() }
}
