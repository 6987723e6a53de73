package com.renneno.ecommerce.ui.modules.product.listing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.key
import com.renneno.ecommerce.ui.modules.product.listing.composables.ProductListingCard
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import app.wrappers.ProductFilterDialogAction
import gridstate.ProductGridScrollState
import productlisting.ProductListingEvent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import pl.com.renneno.ecommerce.R
import theme.AppColors

/**
 * The listing: its title, the sort and filter sheets' buttons (the filters' with the count of options chosen), the mini banner and the products of the selected category's link, two a row, paged
 * as the grid scrolls, each a tile (its photos, badges, name and prices); a product opens its card, and its heart adds it to the wishlist or takes it off. Taps and
 * the paging's load states go to the view model's onEvent (ProductListingScreenKt); a new load scrolls back to the top.
 */
@Composable
fun ProductListingScreen(viewModel: ProductListingViewModel) {
    val toolbar by viewModel.toolbarStateFlow.collectAsState()
    val category = toolbar.selectedCategory ?: return
    val products = remember(category) { viewModel.categoryProducts(category) }.collectAsLazyPagingItems()
    val grid = rememberLazyGridState()
    val scroll = remember(grid) { ProductGridScrollState(grid) }
    LaunchedEffect(products) { scrollToTopOnRefresh(products, scroll) }
    LaunchedEffect(products.loadState) { viewModel.onEvent(ProductListingEvent.PagingLoadStateChanged(products.loadState)) }
    // Bumped when a heart's change is done, so the hearts read the wishlist again.
    var wishlistChanges by remember { mutableIntStateOf(0) }
    Column(Modifier.fillMaxSize()) {
        Text(viewModel.screenArgs.title ?: toolbar.selectedCategory?.name.orEmpty(), Modifier.padding(16.dp), color = AppColors.textPrimary, fontSize = 20.sp)
        Row {
            Text(stringResource(R.string.listing_sort), Modifier.clickable { viewModel.onEvent(ProductListingEvent.SortClicked) }.padding(16.dp), color = AppColors.primary)
            val filters = toolbar.numberOfSelectedFilters
            Text(
                if (filters > 0) stringResource(R.string.listing_filter_count, filters) else stringResource(R.string.listing_filter),
                Modifier.clickable {
                    viewModel.analytics.logProductFilterButtonClick(viewModel.lastQuery)
                    viewModel.postCommand(ProductFilterDialogAction())
                }.padding(16.dp),
                color = AppColors.primary,
            )
        }
        toolbar.miniBanner?.let { banner ->
            Text(banner.title.orEmpty(), Modifier.clickable { viewModel.onEvent(ProductListingEvent.MiniBannerClicked) }.padding(16.dp), color = AppColors.primary)
        }
        LazyVerticalGrid(GridCells.Fixed(2), state = grid) {
            items(products.itemCount) { index ->
                val product = products[index] ?: return@items
                // A heart's change done at the stand-in draws the tile anew, so its heart reads the wishlist again.
                key(wishlistChanges) {
                    ProductListingCard(
                        onClick = { viewModel.onEvent(ProductListingEvent.ProductClicked(product)) },
                        onWishListClick = { item, _ -> viewModel.toggleWishlist(item) { wishlistChanges++ } },
                        isOnWishList = viewModel::isWishlisted,
                        product = product,
                        isIndicatorVisible = true,
                        thumbnailMode = toolbar.thumbnailMode,
                        isBestseller = product.isBestseller == true,
                        bestsellerLabel = null,
                        onSwipeAnimationEnd = {},
                        modifier = Modifier.padding(8.dp),
                    )
                }
            }
        }
    }
}
