package com.renneno.ecommerce.ui.modules.product.listing

import com.renneno.ecommerce.data.models.SortOption
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.domain.product.GetFiltersAndSortOptionsFromArgsAndQueryLinkUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import core.parseQueryMap
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

class ProductListingViewModel :
    BaseViewModel() {

    private suspend fun loadData() {
        coroutineScope {
            val categoryPath = screenArgs.categoryPath
            // first: category id, second: sort options, third: selected filter options
            val filtersAndSortOptions =
                when {
                    // A non-blank category path takes precedence over queryLink; queryLink is only
                    // parsed when the path is null or blank.
                    !categoryPath.isNullOrBlank() -> filtersAndSortUseCase.getDataFromArgs(
                        currentCategoryPath = categoryPath,
                        defaultSortBy = screenArgs.defaultSortBy,
                        defaultSortDirection = screenArgs.defaultSortDirection,
                    )
                    // A query link carries no filter selection, so the third element is empty and
                    // numberOfSelectedFilters becomes 0.
                    !queryLink.isNullOrBlank() -> Triple(
                        queryLink,
                        parseQueryMap(queryLink)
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
                        GetFiltersAndSortOptionsFromArgsAndQueryLinkUseCase.buildSortOptions(
                            defaultSortBy = screenArgs.defaultSortBy,
                            defaultSortDirection = screenArgs.defaultSortDirection,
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
                if (preferencesRepository.getCustomerToken().isBlank()) emptyMap()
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

            analytics.logCategoryView(
                categoryUrlName = categoryId,
                lastQuery = lastQuery,
                categoryId = filtersAndSortOptions.first,
            )
        }
    }
}
