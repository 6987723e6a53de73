package com.renneno.ecommerce.ui.modules.product.listing

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import app.cart5.AppPreferences
import app.wrappers.CategoryUiModel
import app.wrappers.ProductListingFragmentArgs
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import com.renneno.ecommerce.data.api.models.BannerListing
import com.renneno.ecommerce.data.api.models.FilterOption
import com.renneno.ecommerce.data.api.models.FilterType
import com.renneno.ecommerce.data.api.models.SearchIntentClarification
import com.renneno.ecommerce.data.api.models.UserPreferences
import com.renneno.ecommerce.data.models.SortOption
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.domain.product.GetFiltersAndSortOptionsFromArgsAndQueryLinkUseCase
import app.cart5.WishListStore
import app.core.RxSchedulers
import app.coroutines2.ProductViewModel
import core.parseQueryMap
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.MutableLiveData
import filter.ProductFiltersUiState
import androidx.navigation.NavDirections
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import app.navigation7.ActionGlobalToWebview
import com.renneno.ecommerce.data.api.models.Product
import kotlinx.coroutines.flow.Flow
import navigation.QueryLinkNavigator
import parcel.ProductHolder
import storage.TempValueRepository

class ProductListingViewModel(
    val productRepository: ProductRepository,
    val screenRepository: ScreenRepository,
    val preferencesRepository: AppPreferences,
    val accountRepository: AccountRepository,
    val analytics: Analytics,
    private val filtersAndSortUseCase: GetFiltersAndSortOptionsFromArgsAndQueryLinkUseCase,
    savedStateHandle: SavedStateHandle,
    wishlistRepository: WishListStore,
    schedulers: RxSchedulers,
    val queryLinkNavigator: QueryLinkNavigator,
    val tempValueRepository: TempValueRepository,
) :
    ProductViewModel(productRepository, wishlistRepository, schedulers) {

    /** The destination's arguments (product_category_fragment: the link's query, title, banner, category). */
    val screenArgs = ProductListingFragmentArgs.fromBundle(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))
    var queryLink: String? = screenArgs.queryLink
    /** 0 in the arguments means no category. */
    val categoryId: Int? = screenArgs.categoryId.takeIf { it != 0 }
    val lastQuery: String? get() = queryLink
    val toolbarState = MutableStateFlow(ListingToolbarState())
    val toolbarStateFlow: StateFlow<ListingToolbarState> = toolbarState
    /** Each event (the data loaded, a reload) starts the products' paging anew. */
    val loadingEvents = MutableSharedFlow<Unit>(replay = 1)
    val hasSearchIntentFlow = MutableStateFlow(screenArgs.isFromSearch)
    var banner: BannerListing? = null
    var searchIntent: SearchIntentClarification? = null
    var userPreferences: Map<UserPreferencesType, List<UserPreferences>?> = emptyMap()
    var selectedFilterOptions: List<FilterOption> = emptyList()
        // A new selection (the filter sheet's, merged as it closes) reloads the products filtered; the top bar and the
        // sheet count it.
        set(value) {
            field = value
            toolbarState.update { it.copy(numberOfSelectedFilters = value.size) }
            loadingEvents.tryEmit(Unit)
            loadFilters()
        }
    var categories: List<CategoryUiModel>? = null

    /** The filter sheet: its rows, the chips of the options chosen, the count of products they give, and a count's load. */
    @JvmField val filtersUiState = MutableStateFlow(ProductFiltersUiState(false, 0, emptyList(), emptyList()))
    /** Each change of the chosen options, so the sheet's rows redraw their checks. */
    val selectedFilterEventsFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** The sheet's list goes to this row (an opened filter's header); negative: stays. */
    val scrollToPositionEvents = MutableStateFlow(-1)
    val scrollToPositionFlow: StateFlow<Int> = scrollToPositionEvents
    /** The options chosen in the sheet while it is open: the listing takes them when it closes. */
    var selectedOptionsBuffer: List<FilterOption> = emptyList()
        set(value) {
            field = value
            loadFilters()
        }
    /** The sheet's Clear. */
    @JvmField val filtersClearedEvent = MutableLiveData<Unit>()
    /** The listing's filters with their options' counts (the stand-in's, for the options chosen), and those opened. */
    var filterTypes: List<FilterType> = emptyList()
    var expandedHeaderKeys: Set<String> = emptySet()

    /** Drops the options chosen in the sheet; with [reload], the listing's too, which reloads it. */
    fun clearFilters(reload: Boolean) {
        selectedOptionsBuffer = emptyList()
        if (reload) selectedFilterOptions = emptyList()
    }

    init {
        launchInViewModelScope("loadData") { loadData() }
    }

    // The screen's events (ProductListingScreenKt's onEvent) act on these; declared nowhere, written from its calls.
    /** The grid's state: where it scrolls to, whether a page loads, the filters in force. */
    val listState = MutableStateFlow(ListingListState())
    /** The paging's last load states, so the same error is shown once. */
    var lastLoadStates: CombinedLoadStates? = null
    /** The filter options a search asks to leave behind (a submitted phrase clears them). */
    var pendingFilterOptions: List<FilterOption> = emptyList()
    /** Per category's query link: its filters, and the grid's row to scroll to (nothing in the build fills them). */
    val categoryFilterMap: Map<String, List<FilterType>> = mutableMapOf()
    val colorFilterMap: Map<String, Int> = mutableMapOf()
    /** Per category's query link: its products' paging, loaded once. */
    val sizeFilterMap = mutableMapOf<String, Flow<PagingData<Product>>>()

    /** The handler's command: a screen to open; ProductsScreenOpened opens none. */
    fun launchInViewModelScope(command: Any?) {
        if (command is NavDirections) postCommand(command)
    }

    /** A link outside the shop opens in the web view. */
    fun navigateToUrl(url: String) = postCommand(ActionGlobalToWebview("", url, true, false))

    /** Loads the products again from the first page. */
    fun reloadProducts() {
        loadingEvents.tryEmit(Unit)
    }

    /** A category's paged holders as its products. */
    @Suppress("UNUSED_PARAMETER")
    fun mapProducts(pagingData: PagingData<ProductHolder>, category: CategoryUiModel, queryLink: String): PagingData<Product> =
        pagingData.filter { it.product != null }.map { it.product!! }

    /** The sort sheet's choice (its "selectedOption", or none) reloads the products sorted. */
    fun onSortResult(result: Bundle) {
        toolbarState.update { it.copy(selectedSortOption = result.getSerializable("selectedOption") as SortOption?) }
        loadingEvents.tryEmit(Unit)
    }

    /** The listing's one category: the link's query, under the screen's title. */
    private fun getCategories(link: String?): List<CategoryUiModel> =
        listOfNotNull(link?.let { CategoryUiModel(screenArgs.title, it, screenArgs.destinationPath) })

    /** The search intents of the link's phrase (none without a phrase). */
    private suspend fun getSearchIntent(link: String?): SearchIntentClarification? =
        link?.parseQueryMap()?.get("phrase")?.let { productRepository.getSearchIntentClarification(it, 1, emptyList(), emptyList()) }

    private suspend fun loadData() {
        coroutineScope {
            val categoryPath = screenArgs.categoryPath
            // first: category id, second: sort options, third: selected filter options
            val filtersAndSortOptions =
                when {
                    // A non-blank category path takes precedence over queryLink; queryLink is only
                    // parsed when the path is null or blank.
                    !categoryPath.isNullOrBlank() -> filtersAndSortUseCase.getDataFromArgs(
                        uri = categoryPath,
                        sortOption = screenArgs.defaultSortBy,
                        sortDirection = screenArgs.defaultSortDirection,
                    )
                    // A query link carries no filter selection, so the third element is empty and
                    // numberOfSelectedFilters becomes 0.
                    !queryLink.isNullOrBlank() -> Triple(
                        queryLink,
                        queryLink.orEmpty().parseQueryMap()
                            .mapKeys { entry ->
                                entry.key.trim('[', ']')
                            }.run {
                                val sort = get("sort")
                                // order is lowercased so "ASC"/"DESC" match, but sort is compared
                                // as given, so only exact "price" and "omnibusDiscountPercent"
                                // produce an option.
                                val order: String? = get("order")?.lowercase()

                                // Any other sort/order pair, or a missing one, yields an empty
                                // list, so selectedSortOption below becomes null.
                                buildList {
                                    if (sort == "price" && order == "asc") {
                                        add(SortOption(type = ProductRepository.SortType.MIN_PRICE))
                                    } else if (sort == "price" && order == "desc") {
                                        add(SortOption(type = ProductRepository.SortType.MAX_PRICE))
                                    } else if (sort == "omnibusDiscountPercent" && order == "desc") {
                                        add(SortOption(type = ProductRepository.SortType.DISCOUNT))
                                    }
                                }
                            },
                        emptyList()
                    )
                    else -> Triple(
                        queryLink,
                        filtersAndSortUseCase.buildSortOptions(
                            sortOption = screenArgs.defaultSortBy,
                            sortDirection = screenArgs.defaultSortDirection,
                        ),
                        emptyList()
                    )
                }

            // These requests run concurrently; coroutineScope waits for all of them, and a failure
            // in one cancels the others.
            val categoriesAsync = async {
                getCategories(filtersAndSortOptions.first)
            }
            val userPreferencesAsync = async {
                // A blank customer token skips the preferences request and leaves userPreferences
                // empty.
                if (preferencesRepository.getAuthToken().isBlank()) emptyMap()
                else getMyPreferencesFilters()
            }
            val miniBannerAsync =
                async { screenRepository.getMiniBanner("listing", emptyList()) }
            val bannerListingAsync = async { getBannerListing() }

            val searchIntentAsync = async {
                getSearchIntent(filtersAndSortOptions.first)
            }

            banner = bannerListingAsync.await()

            searchIntent = searchIntentAsync.await()

            val cats = categoriesAsync.await()

            // selectedCategory falls back to the previous value when no categories come back.
            toolbarState.update { previousValue ->
                previousValue.copy(
                    categories = cats,
                    selectedCategory = cats.lastOrNull() ?: previousValue.selectedCategory,
                    miniBanner = miniBannerAsync.await(),
                    numberOfSelectedFilters = filtersAndSortOptions.third.size,
                    listingBannerIcon = banner?.banner?.url,
                    selectedSortOption = filtersAndSortOptions.second.firstOrNull(),
                    searchIntentGroup = searchIntent,
                )
            }

            userPreferences = userPreferencesAsync.await()

            selectedFilterOptions = filtersAndSortOptions.third
            categories = cats

            // tryEmit does not suspend; if the flow cannot take the event right away, it is
            // dropped.
            loadingEvents.tryEmit(Unit)
            loadFilters()

            analytics.logCategoryView(
                categoryId = categoryId,
                categoryName = lastQuery,
                categoryPath = filtersAndSortOptions.first,
            )
        }
    }
}
