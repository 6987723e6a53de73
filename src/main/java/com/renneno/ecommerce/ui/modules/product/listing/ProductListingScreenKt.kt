/*
 * Connects a product listing screen to its view model. Three suspend helpers watch Compose
 * snapshot state: the pager page is reported as a category, a chosen category moves the pager, and
 * a change in the grid's item count scrolls the grid to the top. The onEvent extension receives
 * each UI event and turns it into toolbar or list state updates, analytics calls, navigation
 * actions or a product reload. categoryProducts builds one cached paging flow per category query
 * link and restarts it whenever loadingEvents emits.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import android.net.Uri
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.renneno.ecommerce.data.api.models.Product
import gridstate.ProductGridScrollState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import androidx.paging.LoadState.Error as ListingLoadError
import androidx.paging.LoadState.NotLoading as ListingLoaded
import androidx.paging.LoadState.Loading as ListingLoading
import pagingitems.ProductPagingItems
import app.wrappers.CategoryUiModel
import app.wrappers.ActionProductListingToProductCard as ProductDetailsAction
import productlisting.ProductListingEvent
import productlisting.ProductsScreenOpened
import app.wrappers.ActionProductListingToProductSort as SortDialogAction
import core.parseQueryMap

// Reports the category of the page the pager currently shows.
internal suspend fun syncSelectedCategory(pagerState: PagerState, categories: List<CategoryUiModel>, onCategorySelected: (CategoryUiModel) -> Unit) {
	val flow = snapshotFlow { pagerState.currentPage }
	// The page number indexes categories directly, so the list needs an entry for every pager
	// page.
	flow.collect { page -> onCategorySelected(categories[page]) }
}
internal suspend fun scrollToSelectedCategory(pagerState: PagerState, categories: List<CategoryUiModel>, selectedCategory: CategoryUiModel) {
	// The category is found by equality, so it should equal an element of categories.
	val index = categories.indexOf(selectedCategory)
	pagerState.scrollToPage(index)
}
// Skips the initial value and scrolls back to the top on every later change.
internal suspend fun scrollToTopOnRefresh(productItems: ProductPagingItems, scrollState: ProductGridScrollState) {
	val flow = snapshotFlow { productItems.itemCount }
	val dropped = flow.drop(1)
	// Any count change triggers the scroll, including growth from appended pages, such as 20 items
	// becoming 40.
	dropped.collect { scrollState.scrollToTop() }
}
internal fun ProductListingViewModel.onEvent(event: ProductListingEvent) {
	when (event) {
			is ProductListingEvent.ProductClicked -> {
				val product = event.product
				val selectedCategory = toolbarStateFlow.value.selectedCategory
				// The path falls back in order: the category's own path, then the screen title,
				// then lastQuery. With no category and a null title, lastQuery is used.
				val analyticsPath = if (selectedCategory == null || selectedCategory.analyticsCategoryPah == null) {
					screenArgs.title ?: lastQuery
				} else {
					selectedCategory.analyticsCategoryPah
				}
				this.analytics.logSelectItem(product, analyticsPath)
				launchInViewModelScope(ProductDetailsAction(product.sku))
			}
			ProductListingEvent.SortClicked -> {
				this.analytics.logProductSortButtonClick(lastQuery)
				launchInViewModelScope(SortDialogAction(toolbarStateFlow.value.selectedSortOption))
			}
			is ProductListingEvent.ThumbnailModeClicked -> {
				val value = event.mode
				toolbarState.update {
					it.copy(thumbnailMode = value)
				}
			}
			ProductListingEvent.ScreenStarted -> {
				// Starting the screen retries loading, so a failed load is attempted again on
				// return.
				retry()
			}
			is ProductListingEvent.CategorySelected -> {
				val value = event.category
				toolbarState.update {
					it.copy(selectedCategory = value)
				}
			}
			ProductListingEvent.MiniBannerClicked -> {
				// Without a mini banner the click does nothing.
				val miniBanner = toolbarStateFlow.value.miniBanner ?: return
				launchInViewModelScope(queryLinkNavigator.getDirection(miniBanner, this::navigateToUrl))
			}
			ProductListingEvent.SelectedCategoryRequested -> {
				val filterMap = categoryFilterMap
				val selectedCategory = toolbarStateFlow.value.selectedCategory ?: return
				val categoryLink = selectedCategory.queryLink ?: return
				// The call stops early unless the category link is a key in the filter map, so
				// filters, scroll index and analytics stay unchanged.
				if (!filterMap.containsKey(categoryLink)) {
					return
				}
				filterTypes = filterMap[categoryLink] ?: emptyList()
				listState.update {
					// The scroll index comes from colorFilterMap for the same link and is 0 when
					// absent.
					it.copy(scrollIndex = colorFilterMap[categoryLink] ?: 0)
				}
				// filterTypes is assigned first so that loadFilters sees the new types.
				loadFilters()
				this.analytics.logLandingPageOpen(lastQuery.orEmpty(), lastQuery.orEmpty())
				launchInViewModelScope(ProductsScreenOpened())
			}
			ProductListingEvent.EasterEggPlayed -> {
				toolbarState.update {
					it.copy(easterEgg = null)
				}
				tempValueRepository.flag = true
			}
			ProductListingEvent.BannerClicked -> {
				val banner = this.banner ?: return
				launchInViewModelScope(queryLinkNavigator.navigateToBannerListing(banner))
			}
			is ProductListingEvent.SearchPhraseChanged -> {
				val phrase = event.phrase
				toolbarState.update { state ->
					state.copy(searchPhrase = phrase)
				}
			}
			is ProductListingEvent.SearchIntentClicked -> {
				val intent = event.intent
				// An intent click is ignored unless an intent group exists and there is at least
				// one category.
				val searchIntentGroup = this.searchIntent ?: return
				val listingCategories = this.categories?.takeIf { result ->
					!result.isEmpty()
				} ?: return
				toolbarState.update { state ->
					val isSelected = state.selectedSearchIntentId == intent.intentTileId
					val selectedIntentId = if (!isSelected) intent.intentTileId else null
					// The tiles are only rewritten when the state already holds an intent group.
					val searchIntents = state.searchIntentGroup?.let { group ->
						group.copy(intentTiles = if (!isSelected) listOf(intent) else searchIntentGroup.intentTiles)
					}
					// Selecting an intent replaces the categories with a single phrase query built on the first one.
					val newCategories = if (!isSelected) {
						// The phrase parameter is added to, or overwrites, whatever the first
						// category's link already carries. For example, if the link parses to
						// cat=shoes and the tile text is "red boots", the result is
						// cat=shoes&phrase=red%20boots.
						val firstQueryLink = listingCategories.firstOrNull()?.queryLink ?: ""
						val params = firstQueryLink.parseQueryMap().toMutableMap()
						params["phrase"] = intent.intentTileText
						// Parameter order follows the parsed map, and keys and values are
						// percent-encoded before joining.
						val queryLink = params.map { (key, value) -> "${Uri.encode(key)}=${Uri.encode(value)}" }.joinToString("&")
						listOf(CategoryUiModel(null, queryLink, null))
					} else {
						listingCategories
					}
					state.copy(
						categories = newCategories,
						selectedCategory = if (!isSelected) newCategories.firstOrNull() else listingCategories.firstOrNull(),
						searchIntentGroup = searchIntents,
						selectedSearchIntentId = selectedIntentId,
					)
				}
			}
			is ProductListingEvent.PagingLoadStateChanged -> {
				val loadStates = event.loadStates
				// Load states equal to the last handled ones are skipped, so one failure does not
				// show its error again.
				if (loadStates != lastLoadStates) {
					lastLoadStates = loadStates
					when (val refresh = loadStates.refresh) {
						is ListingLoading -> {
							listState.update { it.copy(isLoading = true) }
						}
						is ListingLoadError -> {
							listState.update { it.copy(isLoading = false) }
							showError(refresh.error)
						}
						is ListingLoaded -> {
							listState.update { it.copy(isLoading = false) }
						}
					}
					// An append error is checked separately from refresh, so a single change can
					// show two errors.
					val append = loadStates.append
					if (append is ListingLoadError) {
						showError(append.error)
					}
				}
			}
			ProductListingEvent.SearchPhraseCleared -> {
				toolbarState.update {
					it.copy(searchPhrase = "")
				}
			}
			ProductListingEvent.SearchPhraseSubmitted -> {
				val searchPhrase = toolbarStateFlow.value.searchPhrase ?: ""
				// Phrases that are empty or only whitespace are ignored.
				if (!searchPhrase.isBlank()) {
					// The query becomes the phrase alone, and every filter buffer and active
					// filter is cleared before the reload, so no earlier filter leaks into the
					// search.
					queryLink = "phrase=" + Uri.encode(searchPhrase)
					selectedFilterOptions = emptyList()
					pendingFilterOptions = emptyList()
					selectedOptionsBuffer = emptyList()
					toolbarState.update {
						it.copy(selectedCategory = null)
					}
					listState.update {
						it.copy(activeFilters = emptyList())
					}
					reloadProducts()
				}
			}
		}
}
@OptIn(ExperimentalCoroutinesApi::class)
internal fun ProductListingViewModel.categoryProducts(category: CategoryUiModel): Flow<PagingData<Product>> {
	val queryLink = category.queryLink
	// A second call with the same query link returns the cached flow instead of building a new
	// one.
	return sizeFilterMap.getOrPut(queryLink) {
		// flatMapLatest cancels the running paging flow on each loadingEvents emission and starts
		// a fresh one.
		val flatMapLatest = loadingEvents.flatMapLatest { productsPagingFlow(queryLink) }
		val listingFlow = flatMapLatest.map { pagingData -> mapProducts(pagingData, category, queryLink) }
		// cachedIn keeps the paging data in viewModelScope, so later collectors reuse the loaded
		// pages.
		listingFlow.cachedIn(viewModelScope)
	}
}
private fun ProductListingViewModel.wishlistState(product: Product?) = this.isWishlisted(product)
/**
 * Passes the product and callback straight to toggleWishlist.
 */
private fun ProductListingViewModel.toggleWishlistFor(product: Product?, onResult: () -> Unit) {
	this.toggleWishlist(product, onResult)
}
