/*
 * Drives a product category listing: it reads navigation arguments from the saved state, derives a
 * query link from them, and keeps one filter state that both the paged product list and the filter
 * panel are built from. Calling refresh() sets a LiveData event with two consumers: the paging
 * flow restarts with the current query link and filter state, and a collector reloads the filter
 * state and rebuilds the filter rows. Clicking a filter option toggles it in the filter state, and
 * category options may also change the query link or the selected tag, before refreshing. updateUI
 * is where a filter state becomes the banner and result-count items and the filter panel rows.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import ac.AppInfo
import ac.SchedulerProvider
import ac.SingleLiveEvent
import ac.parseQuery
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.renneno.ecommerce.analytics.AnalyticsProvider
import com.renneno.ecommerce.data.api.models.BannerListing
import com.renneno.ecommerce.data.api.models.FilterOption
import com.renneno.ecommerce.data.api.models.FilterType
import com.renneno.ecommerce.data.api.models.ProductCategory
import com.renneno.ecommerce.data.api.models.ProductCategoryTag
import com.renneno.ecommerce.data.api.models.Swatch
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.domain.product.ProductDomain
import com.renneno.ecommerce.ui.base.BaseViewModel
import com.renneno.ecommerce.util.CategoryNavigator
import eb.BannerItem
import eb.ColorFilterItem
import eb.EmptyStateItem
import eb.FilterItem
import eb.FilterState
import eb.LabelFilterItem
import eb.PriceRangeFilterItem
import eb.ProductCategoryArgs
import eb.ResultCountItem
import io.reactivex.rxjava3.subjects.b_2
import java.io.Serializable
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.rx3.await
import x6.PreferencesRepository
import x6.WishListRepository
import xp.Logger

class ProductCategoryViewModel(
    private val productRepository: ProductRepository,
    private val preferencesRepository: PreferencesRepository,
    private val productDomain: ProductDomain,
    private val categoryNavigator: CategoryNavigator,
    private val analyticsProvider: AnalyticsProvider,
    private val appInfo: AppInfo,
    private val screenRepository: ScreenRepository,
    savedStateHandle: SavedStateHandle,
    wishListRepository: WishListRepository,
    schedulers: SchedulerProvider,
) : BaseViewModel(productRepository, wishListRepository, schedulers) {

    /**
     * Set to true when a category option click moves the tag selection instead of changing the
     * query link; nothing in this class resets it.
     */
    var thumbnailModeChanged = false
    /**
     * Category whose taxonomy last supplied the category filter; its subcategories are the
     * fallback when the current category has none.
     */
    var selectedCategoryId: Int? = null
    /**
     * Link derived at construction; kept apart from queryLink, which category option clicks can
     * replace.
     */
    var defaultQueryLink: String? = null
    /**
     * Read at the moment of each refresh by the paging flow and by loadFilteredProducts, so it
     * must be set before refresh() is called.
     */
    var queryLink: String? = null

    val args: ProductCategoryArgs

    /**
     * Absent keys take defaults: showNavBar true, showToolbar false, categoryId 0, everything else
     * null. A Boolean or Int key that is present but holds null throws instead of falling back.
     */
    init {
        val showNavBar: Boolean =
            if (savedStateHandle.contains("showNavBar")) {
                savedStateHandle.get<Boolean>("showNavBar")
                    ?: throw IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values")
            } else {
                true
            }
        val showToolbar: Boolean =
            if (savedStateHandle.contains("showToolbar")) {
                savedStateHandle.get<Boolean>("showToolbar")
                    ?: throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
            } else {
                false
            }
        val queryLinkArg: String? =
            if (savedStateHandle.contains("queryLink")) savedStateHandle.get<String>("queryLink") else null
        val bannerListing: BannerListing? =
            if (savedStateHandle.contains("bannerListing")) {
                // The check depends only on the class, not on the stored value, so it fails the
                // same way for every screen that passes this argument.
                if (!Parcelable::class.java.isAssignableFrom(BannerListing::class.java) &&
                    !Serializable::class.java.isAssignableFrom(BannerListing::class.java)
                ) {
                    throw UnsupportedOperationException(
                        BannerListing::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                savedStateHandle.get<BannerListing>("bannerListing")
            } else {
                null
            }
        val productCategory: ProductCategory? =
            if (savedStateHandle.contains("productCategory")) {
                if (!Parcelable::class.java.isAssignableFrom(ProductCategory::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ProductCategory::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ProductCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                savedStateHandle.get<ProductCategory>("productCategory")
            } else {
                null
            }
        val title: String? = if (savedStateHandle.contains("title")) savedStateHandle.get<String>("title") else null
        val categoryId: Int =
            if (savedStateHandle.contains("categoryId")) {
                savedStateHandle.get<Int>("categoryId")
                    ?: throw IllegalArgumentException("Argument \"categoryId\" of type integer does not support null values")
            } else {
                // Zero means no category id; the second init block then falls back to
                // categoryPath.
                0
            }
        val categoryPath: String? =
            if (savedStateHandle.contains("categoryPath")) savedStateHandle.get<String>("categoryPath") else null
        val defaultSortBy: String? =
            if (savedStateHandle.contains("defaultSortBy")) savedStateHandle.get<String>("defaultSortBy") else null
        val defaultSortDirection: String? =
            if (savedStateHandle.contains("defaultSortDirection")) savedStateHandle.get<String>("defaultSortDirection") else null
        val destinationPath: String? =
            if (savedStateHandle.contains("destinationPath")) savedStateHandle.get<String>("destinationPath") else null
        args =
            ProductCategoryArgs(
                showNavBar,
                showToolbar,
                queryLinkArg,
                bannerListing,
                productCategory,
                title,
                categoryId,
                categoryPath,
                defaultSortBy,
                defaultSortDirection,
                destinationPath,
            )
    }

    private val subject: b_2<String> = b_2()
    /**
     * Private, so reloads are started only through refresh().
     */
    private val refreshEvent: MutableLiveData<Unit> = MutableLiveData()
    val scrollToTopEvent: MutableLiveData<Unit> = MutableLiveData()
    /**
     * Index into tags; starts at the first tag.
     */
    val selectedTagIndex: MutableLiveData<Int> = MutableLiveData(0)
    val filtersAppliedEvent: MutableLiveData<Unit> = MutableLiveData()
    val filterItems: MutableLiveData<List<Any>> = MutableLiveData()
    val filterSubject: SingleLiveEvent<Unit> = SingleLiveEvent()
    private val _tags: MutableLiveData<List<ProductCategoryTag>> = MutableLiveData()
    val tags: LiveData<List<ProductCategoryTag>> = _tags
    private val _thumbnailMode: MutableLiveData<ThumbnailMode> = MutableLiveData(ThumbnailMode.MODEL)
    val thumbnailMode: LiveData<ThumbnailMode> = _thumbnailMode
    private val _products: MutableLiveData<List<Any>> = MutableLiveData()
    val products: LiveData<List<Any>> = _products
    val mainItems: MutableLiveData<List<Any>> = MutableLiveData()
    /**
     * Emits the first ResultCountItem in mainItems, or null when there is none, and drops
     * emissions equal to the previous one.
     */
    val filtersItem = mainItems.map { items -> items.filterIsInstance<ResultCountItem>().firstOrNull() }.distinctUntilChanged()
    val hasFilteredResults: MutableLiveData<Boolean> = MutableLiveData()
    val resultCount: MutableLiveData<Int> = MutableLiveData()
    /**
     * Starts with no results, filters or selections; the two float extremes seed the price bounds
     * so that minOf and maxOf in updateUI let the first real bounds replace them.
     */
    var filterState: FilterState =
        FilterState(0, emptyList(), emptyList(), emptySet(), emptyList(), Float.MAX_VALUE, Float.MIN_VALUE)
        private set

    /**
     * Each refreshEvent emission cancels the previous product stream through flatMapLatest and
     * requests products with queryLink and filterState as they are at that moment; cachedIn keeps
     * loaded pages in viewModelScope so a new observer does not restart loading.
     */
    val pagingData =
        refreshEvent
            .asFlow()
            .flatMapLatest { productDomain.getCategoryProducts(queryLink, filterState) }
            .cachedIn(viewModelScope)
            .let { flow -> liveData { flow.collect { emit(it) } } }

    /**
     * Runs after the first init block and the property initializers above, in source order, so
     * args and refreshEvent already exist here.
     */
    init {
        // A non-blank query link argument wins, otherwise a non-zero categoryId, otherwise
        // categoryPath. Example: blank queryLink and categoryId 42 give "categoryId=42". With none
        // of them, queryLink and defaultQueryLink stay null.
        var link = args.queryLink
        if (link == null || link.isBlank()) {
            link =
                if (args.categoryId != 0) {
                    "categoryId=${args.categoryId}"
                } else if (args.categoryPath != null) {
                    "categoryPath=${args.categoryPath}"
                } else {
                    null
                }
        }
        if (link != null) {
            defaultQueryLink = link
            Logger.log("Product category query link: $link")
            queryLink = link
        }
        // Pairs every refreshEvent emission with a filter state reload, alongside the product
        // reload in pagingData.
        launch("load_filtered_data", true) {
            refreshEvent.asFlow().collect { loadFilteredProducts() }
        }
        launch("current_product_page_observer", true) {
            // Mirrors each currentProducts emission into products.
            productDomain.currentProducts.collect { _products.value = it }
        }
    }

    // Builds the "category" filter from the taxonomy of the category in the current query link.
    private suspend fun createCategoryFilterType(
        filters: List<FilterType>,
        isInitialFetch: Boolean
    ): List<FilterType> {
        val categoryType: FilterType
        // On a non-initial fetch the category filter built earlier is reused, so a reloaded filter
        // state keeps its category options without another taxonomy request.
        if (!isInitialFetch) {
            categoryType =
                filterState.filters.firstOrNull { it.key == "category" }
                    ?: FilterType("Categories", "category", emptyList())
        } else {
            // A missing link, a link without a categoryId parameter, or a non-numeric id returns
            // the filters unchanged, including any category filter they already hold.
            val link = queryLink ?: return filters
            val categoryIdParam = parseQuery(link)["categoryId"] ?: return filters
            val categoryId = categoryIdParam.toIntOrNull() ?: return filters
            var subcategories =
                productRepository.getTaxonomyCategories(categoryId).await()
                    .filter { it.id != categoryId }
            // When the category has no subcategories and its link matches no tag, the previously
            // selected category's subcategories are shown and selectedCategoryId is kept; a null
            // tags list makes the condition false, so the else branch records the new id.
            if (subcategories.isEmpty() && tags.value?.none { it.link == queryLink } == true) {
                subcategories =
                    productRepository.getTaxonomyCategories(selectedCategoryId)
                        .await()
                        .filter { it.id != selectedCategoryId }
            } else {
                selectedCategoryId = categoryId
            }
            categoryType =
                FilterType(
                    "Categories",
                    "category",
                    subcategories.map { category ->
                        val id = category.id
                        // The swatch carries the category id, which onFilterOptionClicked turns
                        // back into a "categoryId=<id>" link.
                        FilterOption(category.name, id.toString(), swatch = Swatch(id.toString()), filterKey = "category")
                    },
                )
        }

        // Any incoming category filter is replaced; an empty one is dropped, so the panel shows no
        // category section at all.
        return if (categoryType.options.isNullOrEmpty()) {
            filters.filter { it.key != "category" }
        } else {
            filters.filter { it.key != "category" } + categoryType
        }
    }

    /**
     * Returns filters in this fixed order; keys outside these eight and repeats of a key after its
     * first entry are dropped.
     */
    private fun sortFilters(filters: List<FilterType>): List<FilterType> {
        val category = filters.firstOrNull { it.key == "category" }
        val gender = filters.firstOrNull { it.key == "gender" }
        val size = filters.firstOrNull { it.key == "size" }
        val cutting = filters.firstOrNull { it.key == "cutting" }
        val destination = filters.firstOrNull { it.key == "destination" }
        val badge = filters.firstOrNull { it.key == "badge" }
        val colors = filters.firstOrNull { it.key == "colors" }
        val price = filters.firstOrNull { it.key == "price" }
        return listOfNotNull(category, gender, size, cutting, destination, badge, colors, price)
    }

    private fun onFilterOptionClicked(value: String, option: FilterOption?) {
        // Selection is matched by value string, so options with equal values count as the same
        // selection.
        val isSelected = filterState.options.mapNotNull(FilterOption::value).contains(value)
        if (option?.filterKey == "category") {
            val isSelecting = !isSelected
            // Example: an option whose swatch value is "7" gives the link "categoryId=7".
            var link: String? = "categoryId=${option.swatch?.value}"
            val tag = tags.value?.firstOrNull { it.link == link }
            // When a tag already points at this category, the click selects that tag (or the first
            // tag on deselect) and leaves queryLink unchanged.
            if (tag != null) {
                thumbnailModeChanged = true
                selectedTagIndex.value = if (isSelecting) tags.value?.indexOf(tag) else 0
            } else {
                // Deselecting a category that has no tag restores the link of the currently
                // selected tag.
                if (!isSelecting) {
                    link = tags.value?.get(selectedTagIndex.value!!)?.link
                }
                queryLink = link
            }
            // Keeps at most one category option selected: choosing a new category first removes
            // the previous one.
            if (isSelecting && filterState.options.any { it.filterKey == "category" }) {
                filterState = filterState.copy(options = filterState.options.filter { it.filterKey != "category" })
            }
        }
        if (isSelected) {
            // Callers must pass a non-null option; the new list is computed before the coroutine
            // starts, from the state at click time.
            val options = filterState.options - option!!
            launch("filters", true) {
                filterState = filterState.copy(options = options)
                refresh()
            }
        } else {
            val options = filterState.options + option!!
            launch("filters", true) {
                filterState = filterState.copy(options = options)
                refresh()
            }
        }
    }

    override fun loadFilteredProducts() {
        launch("load_filtered_products", true) {
            // The domain resolves filters for the current link and selected options; the category
            // filter from the current state is merged back in before rendering.
            val state = productDomain.getFilterState(queryLink, filterState.options)
            updateUI(state.copy(filters = sortFilters(createCategoryFilterType(state.filters, false))))
        }
    }

    fun isOptionSelected(option: FilterOption): Boolean {
        // A null option value is compared as "", so it matches only a selected option whose value
        // is "".
        return filterState.options.mapNotNull(FilterOption::value).contains(option.value ?: "")
    }

    fun refreshCategoryFilter() {
        // Runs the initial taxonomy path over the current filters without fetching a new filter
        // state; it changes nothing unless queryLink holds a numeric categoryId parameter.
        launch("refresh_category_filter", true) {
            updateUI(filterState.copy(filters = sortFilters(createCategoryFilterType(filterState.filters, true))))
        }
    }

    fun updateUI(state: FilterState) {
        // Bounds only widen. Example: price filter range 10 to 200 and state range 20 to 150 give
        // 10 to 200.
        val priceFilter = state.filters.firstOrNull { it.key == "price" }
        val minPrice = minOf(priceFilter?.min ?: Float.MAX_VALUE, state.minPrice)
        val maxPrice = maxOf(priceFilter?.max ?: Float.MIN_VALUE, state.maxPrice)
        filterState = state.copy(minPrice = minPrice, maxPrice = maxPrice)

        // Rendering reads filterState after assignment, so the widened bounds are what the price
        // row shows.
        hasFilteredResults.value = filterState.results.isNotEmpty()
        // This is the number of matching products.
        resultCount.value = filterState.resultCount

        mainItems.value =
            buildList {
                val imageUrl = args.bannerListing?.image?.image?.url
                if (!imageUrl.isNullOrBlank()) {
                    // The banner appears only when the listing has a non-blank image url; clicks
                    // are logged through analytics.
                    add(BannerItem(args.bannerListing!!, imageUrl) { listing -> analyticsProvider.logBannerClick(listing) })
                }
                add(ResultCountItem(filterState.resultCount))
            }

        filterItems.value =
            buildList {
                if (filterState.filters.isEmpty()) {
                    add(EmptyStateItem())
                }
                for (filterType in filterState.filters) {
                    val key = filterType.key
                    val isExpanded = filterState.selected.contains(key)
                    val filterItem =
                        FilterItem(key, filterType.title, isExpanded) {
                            val selected =
                                if (key in filterState.selected) filterState.selected - key else filterState.selected + key
                            updateUI(filterState.copy(selected = selected))
                        }
                    add(filterItem)

                    // Collapsed filters contribute only their header row.
                    if (!filterItem.expanded) continue

                    if (key == "price") {
                        val currentState = filterState
                        val selectedMin = currentState.options.firstOrNull { it.key == "min_price" }?.value?.toFloat()
                        val selectedMax = currentState.options.firstOrNull { it.key == "max_price" }?.value?.toFloat()
                        // Unselected ends fall back to the full bounds, and minOf and maxOf order
                        // the pair. Example: selected min 300 and max 100 give a range of 100 to
                        // 300.
                        val from = selectedMin ?: currentState.minPrice
                        val to = selectedMax ?: currentState.maxPrice
                        add(
                            PriceRangeFilterItem(
                                currentState.minPrice,
                                currentState.maxPrice,
                                minOf(from, to),
                                maxOf(from, to),
                                ::onFilterOptionClicked,
                            ),
                        )
                        continue
                    }

                    if (key == "colors") {
                        // Missing option lists render no rows; swatch values are trimmed before
                        // use.
                        val colorFilterItems =
                            (filterType.options ?: emptyList()).map { option ->
                                ColorFilterItem(
                                    option.value ?: "",
                                    option.key ?: "",
                                    (option.swatch?.value ?: "").trim(),
                                    isOptionSelected(option),
                                    option,
                                    ::onFilterOptionClicked,
                                )
                            }
                        addAll(colorFilterItems)
                        continue
                    }

                    // Every key other than price and colors renders as label rows.
                    val labelFilterItems =
                        (filterType.options ?: emptyList()).map { option ->
                            LabelFilterItem(
                                option.key,
                                option.value ?: "",
                                isOptionSelected(option),
                                option,
                                ::onFilterOptionClicked,
                            )
                        }
                    addAll(labelFilterItems)
                }
            }
    }

    fun refresh() {
        // Assigning the value, even the same Unit again, emits to both refreshEvent consumers: the
        // paging flow and the filter reload.
        refreshEvent.value = Unit
    }
}
