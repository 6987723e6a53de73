/*
 * Drives a category and search screen: it loads main categories, dashboard categories, banners and
 * a bestseller carousel into one TaxonomyState, and every change to that state goes through
 * updateState, which rebuilds the row list and all the LiveData the screen observes. Search works
 * as a stream: updateSearchText puts the phrase into clearSearchFlow, initializeSearchStream runs
 * a product query for it and writes the result back through updateState. Clicks on rows, carousels
 * and suggestions end in postCommand with a navigation action. Confirmed phrases and chosen
 * suggestions are kept as a short search history in preferences.
 */
package com.renneno.ecommerce.ui.modules.taxonomy

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import app.coroutines2.ProductViewModel as BaseViewModel
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.enums.ContainerButtonKind
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.models.Banner
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductCategory
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.domain.cart.CartUseCases
import com.renneno.ecommerce.domain.survey.GetCurrentSurveyIfAvailableUseCase
import core.AppInfo as AppConfig
import app.core.EventLiveData
import app.core.RxSchedulers
import app.taxonomy.ActionToProductCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import navigation.QueryLinkNavigator
import app.ui.pagecontainer.ProductCarouselItem
import pl.com.renneno.ecommerce.R
import app.cart5.AppPreferences
import app.cart5.FilterState
import app.cart5.UserDataPreferencesStore
import app.cart5.WishListStore
import app.taxonomy.EmptyItem
import app.taxonomy.HistoryHeader as HistoryHeaderItem
import app.taxonomy.HistoryItem
import app.taxonomy.CarouselSmall
import app.taxonomy.SpacerItem
import app.taxonomy.SuggestionHeaderItem
import app.taxonomy.SuggestionItem
import app.taxonomy.CarouselLarge
import app.taxonomy.TaxonomyRow
import app.taxonomy.TaxonomyState
import app.taxonomy.AnalyticsSuggestions
import app.widgets.TaxonomyTabItem
import androidx.navigation.NavDirections
import app.taxonomy.ActionTaxonomyToProductCard
import app.taxonomy.ActionToDrasaRio
import app.taxonomy.ScannerNavAction
import app.ui.pagecontainer.PageContainerItem
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.analytics.AnalyticsScreenName

class TaxonomyViewModel(
    private val preferencesRepository: AppPreferences,
    private val productRepository: ProductRepository,
    private val screenRepository: ScreenRepository,
    private val analytics: Analytics,
    private val queryLinkNavigator: QueryLinkNavigator,
    private val getCurrentSurveyIfAvailableUseCase: GetCurrentSurveyIfAvailableUseCase,
    private val addSelectedProductVariantToCartUseCase: CartUseCases,
    private val userPreferencesRepository: UserDataPreferencesStore,
    private val tempValueRepository: FilterState,
    private val accountRepository: AccountRepository,
    schedulers: RxSchedulers,
    private val wishListRepository: WishListStore,
    appInfo: AppConfig,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(productRepository, wishListRepository, schedulers) {

    /**
     * The navigation arguments decide whether the screen opens directly in search mode.
     */
    private val args = TaxonomyFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * The single state the screen is built from; it is replaced, never mutated, and only
     * updateState assigns it, so any new value must go through updateState for the LiveData to
     * follow.
     */
    var searchState: TaxonomyState = TaxonomyState(
        isSearchMode = args.isInitialSearch,
        searchText = "",
        scrollableBanners = listOf(),
        mainCategories = listOf(),
        dashboardCategories = listOf(),
        searchResult = null,
        searchHistory = setOf(),
        carousel = null,
        analyticsTopCategories = emptyList(),
    )

    /**
     * Fires on every updateState with the current search mode, not only when the mode changes.
     */
    val searchModeEvent = EventLiveData<Boolean>()

    /**
     * Holds whatever the survey use case returns for the current survey, or null when it returns
     * none.
     */
    val activeSurveyLiveData = MutableLiveData<Any?>()

    val searchPhraseLiveData = MutableLiveData<List<Banner>>()

    val categoriesLiveData = MutableLiveData<List<ProductCategory>>()

    val dashboardItemsLiveData = MutableLiveData<List<TaxonomyTabItem>>()

    private val firstLiveData = MutableLiveData<List<Banner>>()
    private val secondLiveData = MutableLiveData<List<ProductCategory>>()

    /**
     * The rows of the search panel; in browse mode updateState sets it to an empty list.
     */
    val itemsLiveData = MutableLiveData<List<TaxonomyRow>>()

    /**
     * updateState mirrors the search mode into this value, and the collector in init reacts to it.
     */
    val isLoadingLiveData = MutableLiveData(false)

    /**
     * Carries the typed phrase for the search stream; null, the initial value, means no search.
     * Because it is a StateFlow, setting the same phrase again emits nothing and triggers no new
     * query.
     */
    val clearSearchFlow = MutableStateFlow<String?>(null)

    // Written from the fragment and its binding (another version's); declared before init, whose first load sets them.
    /** The selected tab (main category); null until a tab is chosen. */
    val selectedTabIndex = MutableLiveData<Int>()
    /** Whether no main category has loaded (the binding shows the refresh indicator). */
    val isEmptyLiveData = MutableLiveData<Boolean>()
    /** The fragment's featured list and error states: this view model reports errors through the base's messages and commands and sets none of them. */
    val featured = MutableLiveData<List<PageContainerItem>>()
    val errorEvent = MutableLiveData<String>()
    val isUnexpectedErrorOccurred = MutableLiveData<Boolean>()
    val noNetwork = MutableLiveData<Boolean>()

    // Exactly one configured country must match the current store code
    private val isBestsellerEnabled =
        appInfo.countries.single { it.storeCode == preferencesRepository.getAppStoreCode() }.isBestsellerEnabled

    init {

        // The first load asks the server; onInit later reloads with fromServer = false.
        launchInViewModelScope("load", allowInterrupt = true) {
            loadData(fromServer = true)
        }

        // This coroutine never finishes on its own, because collecting a StateFlow suspends for as
        // long as the scope lives.
        launchInViewModelScope("search_stream", allowInterrupt = true) {
            initializeSearchStream()
        }

        // Since updateState copies isSearchMode into isLoadingLiveData, this collector fetches the
        // analytics top categories each time search mode turns on. Its own updateState call sets
        // the same true value again, and distinctUntilChanged drops it, so the fetch does not
        // repeat. catch ends the flow quietly if the fetch throws.
        collectInViewModelScope(
            isLoadingLiveData.asFlow()
                .distinctUntilChanged()
                .onEach { isSearchMode ->
                    if (isSearchMode) {
                        val topCategories = productRepository.getAnalyticsTopCategories()
                        updateState(
                            searchState.copy(
                                analyticsTopCategories = topCategories,
                            )
                        )
                    }
                }
                .catch { }
        )

        launchInViewModelScope("check_active_survey", allowInterrupt = true) {
            checkIsSurveyActive()
        }

        // Logged once per view model, when it is created.
        analytics.logCategoryMenuOpenEvent()
    }

    /**
     * The calls run one after another, and the bestseller carousel needs the first main category's
     * id, so the categories must be loaded first. With no categories, it asks for bestsellers with
     * a null id. The search history is read from preferences at the same time.
     */
    private suspend fun loadData(fromServer: Boolean) {
        val mainCategories = productRepository.getMainCategories(fromServer)
        val dashboardCategories = screenRepository.getDashboardCategories(fromServer)
        val scrollableBanners = screenRepository.getTaxonomyBanners(fromServer)
        val carousel = productRepository.getBestsellers(mainCategories.firstOrNull()?.id, 1)
        updateState(
            searchState.copy(
                scrollableBanners = scrollableBanners,
                mainCategories = mainCategories,
                dashboardCategories = dashboardCategories,
                searchHistory = preferencesRepository.getCategorySearchHistory().toSet(),
                carousel = carousel,
            )
        )
    }

    private suspend fun initializeSearchStream() {
        // Each emission searches the typed phrase; a null or blank one (the initial value, a
        // cleared search) only clears the current search result.
        clearSearchFlow.collect { phrase ->
            val result = phrase?.takeIf { it.isNotBlank() }?.let { productRepository.getProducts(queryLink = "phrase=" + Uri.encode(it)) }
            updateState(
                searchState.copy(
                    searchResult = result,
                )
            )
        }
    }

    private suspend fun checkIsSurveyActive() {
        // Runs as a launched coroutine, so the LiveData changes once the use case returns.
        activeSurveyLiveData.value = getCurrentSurveyIfAvailableUseCase(null)
    }

    /**
     * Replaces the state, then publishes every derived value from it, so each caller only has to
     * pass a full copy of the state.
     */
    fun updateState(newState: TaxonomyState) {
        searchState = newState

        searchModeEvent.setValue(newState.isSearchMode)
        isLoadingLiveData.value = newState.isSearchMode

        itemsLiveData.value = mutableListOf<TaxonomyRow>().also { items ->
            val carousel = newState.carousel
            val searchResult = newState.searchResult
            val analyticsTopCategories = newState.analyticsTopCategories

            if (newState.isSearchMode) {
                // A blank search text shows the idle panel: top categories, then up to three
                // history entries or a spacer, then the bestseller carousel when it has products.
                if (newState.searchText.isBlank()) {

                    items += mutableListOf<TaxonomyRow>().apply {

                        val searchHistory = newState.searchHistory

                        if (analyticsTopCategories.isNotEmpty()) {
                            this += AnalyticsSuggestions(
                                items = analyticsTopCategories,
                                onItemClickListener = { navigateToProductCategory(it as ProductCategory) }
                            )
                        }

                        if (searchHistory.isNotEmpty()) {
                            this += HistoryHeaderItem(
                                onClear = ::clearSearchHistory,
                            )
                            // The history set keeps the newest-first order it was read in, so
                            // take(3) shows the three most recent phrases.
                            this += searchHistory.take(3)
                                .map { historyEntry ->
                                    HistoryItem(
                                        title = historyEntry,
                                        onClick = ::onSearchConfirm,
                                    )
                                }
                        } else {
                            this += SpacerItem.SPACER
                        }

                        createBottomCarousel(carousel).takeIf { it.item.products.isNotEmpty() }
                            ?.let {
                                this += it
                            }
                    }

                } else {
                    // With text typed, rows go in this order: suggestion header and suggestions,
                    // product results, an empty notice (plus top categories) when both are
                    // missing, then the bestseller carousel.
                    items += mutableListOf<TaxonomyRow>().apply {
                        // Built up front but added only when the search result has products.
                        val t = CarouselSmall(
                            result = searchResult,
                            onItemClickListener = ::onSearchProductSuggestionClick,
                        )

                        val s = mutableListOf<TaxonomyRow>()

                        if(isBestsellerEnabled){
                            val suggestions = searchResult?.suggestions ?: listOf()
                            suggestions.forEachIndexed { index, suggestion ->
                                val isLast = suggestions.size-1 == index
                                s += SuggestionItem(
                                    title = suggestion.displayText,
                                    description = null,
                                    searchText = suggestion.text,
                                    category = null,
                                    isLast = isLast,
                                    onClick = ::selectProductCategorySuggestion,
                                )
                            }
                        }else{
                            val categories = searchResult?.categories ?: listOf()
                            categories.forEachIndexed { index, category ->
                                val title = category.name.orEmpty()
                                // Shows the parents in reverse list order as a path. Example:
                                // parents [Shoes, Women] give "Women → Shoes".
                                val subtitle = category.parents
                                    ?.reversed()
                                    ?.joinToString(separator = " → ") { it.name.orEmpty() }
                                val isLast = categories.size-1 == index
                                s += SuggestionItem(
                                    title = title,
                                    description = subtitle,
                                    searchText = null,
                                    category = category,
                                    isLast = isLast,
                                    onClick = ::selectProductCategorySuggestion,
                                )
                            }
                        }

                        if (s.isNotEmpty()) {
                            this += SuggestionHeaderItem()
                            this += s
                        }

                        if (!searchResult?.items.isNullOrEmpty()) {
                            this += t
                        }

                        // A null searchResult, for example before the query returns, also counts
                        // as no results.
                        if ((searchResult?.items.isNullOrEmpty()) && s.isEmpty()) {
                            this += EmptyItem()
                            if (analyticsTopCategories.isNotEmpty()) {
                                this += AnalyticsSuggestions(
                                    items = analyticsTopCategories,
                                    onItemClickListener = { navigateToProductCategory(it as ProductCategory) },
                                )
                            }
                        }

                        createBottomCarousel(carousel).takeIf { it.item.products.isNotEmpty() }
                            ?.let {
                                this += it
                            }
                    }
                }
            }

        }

        categoriesLiveData.value = newState.mainCategories
        isEmptyLiveData.value = newState.mainCategories.isEmpty()
        searchPhraseLiveData.value = newState.scrollableBanners
        val mainCategories = newState.mainCategories
        val dashboardCategories = newState.dashboardCategories
        // Pairs each main category with the dashboard category whose externalId equals its id;
        // without a match the tab gets a null kind. The tabs keep the order of the main
        // categories.
        val dashboardItems = mainCategories.map {
            it to dashboardCategories.firstOrNull { category ->
                category.externalId == it.id
            }
        }
        dashboardItemsLiveData.value = dashboardItems
            .map { (category, dashboardCategory) ->
                TaxonomyTabItem(
                    name = category.name.orEmpty(),
                    kind = dashboardCategory?.kind,
                )
            }
    }


    /**
     * Example: a first main category with id 12 gives the "show all" link
     * "bestseller=true&categoryId=12"; with no main category it is just "bestseller=true". The
     * card shows the carousel's products and totalCount, or none and zero when the carousel is
     * null.
     */
    private fun createBottomCarousel(carousel: ProductResult?) : CarouselLarge {
        var productData = "bestseller=true"

        val mainCategory = searchState.mainCategories.firstOrNull()

        mainCategory?.let {
            productData += "&categoryId=" + it.id
        }

        val pageContainer = PageContainer(
            kind = PageContainerKind.PRODUCTS_CAROUSEL,
            photoQueryLink = productData,
            clickableType = "label",
        )

        val productCarousel = ProductCarouselItem(
            container = pageContainer,
            titleFallbackRes = R.string.taxonomy_bestseller,
            products = carousel?.items ?: emptyList(),
            productsCount = carousel?.totalCount ?: 0,
            onShowAllProductsClick = ::navigateToQueryLink,
            onProductClick = ::navigateToProduct,
            isProductOnWishlist = ::isOnWishList
        )

        // Long-press toggles the wishlist, and a selected item opens the size chooser through
        // onAddProductToCart.
        productCarousel.onItemLongClick = ::toggleProductToWishList
        productCarousel.onItemSelected = ::onAddProductToCart

        return CarouselLarge(
            item = productCarousel,
        )
    }

    /**
     * Reloads from local data (fromServer = false), using the same "load" key as the load in init.
     */
    override fun onInit() {
        launchInViewModelScope("load", allowInterrupt = true) {
            loadData(fromServer = false)
        }
    }

    /**
     * The text is cleared first, so the next rows are the idle panel. Setting the flow to null
     * then makes the search stream clear searchResult.
     */
    fun clearSearch() {
        updateState(
            searchState.copy(
                searchText = "",
            )
        )
        clearSearchFlow.value = null
    }

    /**
     * Clears the stored history and the state copy together, so the header and rows go away at
     * once.
     */
    private fun clearSearchHistory() {
        preferencesRepository.setCategorySearchHistory(emptyList())
        updateState(
            searchState.copy(
                searchHistory = emptySet(),
            )
        )
    }

    private fun onSearchProductSuggestionClick(product: Product) {
        navigateToProduct(product)
    }

    private fun navigateToProductCategory(category: ProductCategory) {
        postCommand(
            ActionToProductCategory(isFromSearch = true, queryLink = null, bannerListing = null, destinationPath = null,
                title = category.name ?: "",
                categoryId = category.id
            )
        )
    }

    /**
     * Example: history ["b", "a"] and a confirmed "a" become ["a", "b", "a"], then ["a", "b"]
     * after distinct. categoryId 0 together with a phrase query link opens a listing for the
     * phrase.
     */
    fun onSearchConfirm(searchPhrase: String) {
        if (searchPhrase.isBlank()) {
            Timber.w("Search phrase is blank")
            return
        }
        analytics.logSearchConfirmEvent(searchQuery = searchPhrase, nextType = "listing", nextValue = searchPhrase)
        // Newest phrase first, without duplicates, at most five entries
        preferencesRepository.setCategorySearchHistory(
            (listOf(searchPhrase) + preferencesRepository.getCategorySearchHistory()).distinct().take(5))
        postCommand(
            ActionToProductCategory(isFromSearch = true, bannerListing = null, destinationPath = null, categoryId = 0,
                queryLink = "phrase=" + Uri.encode(searchPhrase),
                title = searchPhrase
            )
        )
    }

    /**
     * The typed text, not the suggestion's text, goes into the history and is logged as the search
     * query. A category suggestion opens that category with no query link. A text suggestion opens
     * a phrase listing for its searchText with categoryId 0.
     */
    private fun selectProductCategorySuggestion(item: SuggestionItem){
        val searchText = searchState.searchText
        val category = item.category
        val suggestionText = item.searchText

        analytics.logSearchConfirmEvent(searchQuery = searchText, nextType = "suggestion", nextValue = suggestionText ?:  searchText)

        preferencesRepository.setCategorySearchHistory(
            (listOf(searchText) + preferencesRepository.getCategorySearchHistory()).distinct().take(5))

        val categoryId = category?.id ?: 0

        val productData = "phrase="+Uri.encode(item.searchText)

        postCommand(
            ActionToProductCategory(isFromSearch = true, bannerListing = null, destinationPath = null,
                title = item.title,
                categoryId = categoryId,
                queryLink =  if(category==null) productData else null
            )
        )
    }

    // Written from their callers, the fragment, its search bar and the carousel row (another version's):

    fun updateSearchText(text: String) {
        // The state is updated before the flow, so the rows for the new text are built from the
        // old searchResult until the stream writes the new one.
        updateState(searchState.copy(searchText = text))
        clearSearchFlow.value = text
    }

    fun exitSearchMode() {
        // Leaving search mode first empties the rows; clearSearch then resets the text and the
        // pending result.
        updateState(searchState.copy(isSearchMode = false))
        clearSearch()
    }

    fun onSearchBarFocusChanged(focused: Boolean) {
        // Focus can only turn search mode on; losing focus changes nothing, and a focus event
        // while already in search mode does not call updateState.
        if (focused && !searchState.isSearchMode) updateState(searchState.copy(isSearchMode = true))
    }

    fun navigateToScanner() = postCommand(ScannerNavAction())

    private fun navigateToQueryLink(container: PageContainer) {
        // The direction is built from the container's query link; the trailing lambda does
        // nothing.
        postCommand(queryLinkNavigator.getDirection(container) {})
    }

    private fun navigateToProduct(product: Product) = postCommand(ActionTaxonomyToProductCard(product.sku))

    private fun isOnWishList(productId: Int): Boolean = wishListRepository.findItemByProductId(productId) != null

    /**
     * The isOnWishList flag from the carousel is not used; toggleWishlist gets only the product.
     */
    private fun toggleProductToWishList(product: Product, isOnWishList: Boolean) = toggleWishlist(product) {}

    /** A carousel product goes to the size chooser, whose answer (productVariantClicked) goes into the cart. */
    private fun onAddProductToCart(product: Product) = postCommand(ActionToDrasaRio(product))

    /**
     * Runs under the "add_to_cart" key, and whatever the cart use case returns is posted as the
     * next navigation command.
     */
    fun productVariantClicked(product: Product, variant: ProductVariant) {
        launchInViewModelScope("add_to_cart") {
            postCommand(addSelectedProductVariantToCartUseCase.addSelectedProductVariantToCart(product, variant, AnalyticsScreenName.TAXONOMY, null) as NavDirections)
        }
    }
}
