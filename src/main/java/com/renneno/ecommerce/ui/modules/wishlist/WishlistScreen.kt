/*
 * Shows the wishlist as a paged column of full-width product rows inside a scaffold, with an
 * optional scrollable filter tab row above them. WishlistScreen reads the filter state from the
 * view model and passes it, the paging flow and three handlers through WishlistScaffold to
 * WishlistFilterBar. WishlistFilterBar collects the paging items and builds each row with
 * WishListProductItem. Rows that are not sold out get a swipe box with a delete target, and every
 * row draws its image, name, prices and cart button through WishListProductItemContent. Each
 * toggle passes a callback that refreshes the paging items so the list reloads after the change.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.compose4.LabeledCheckbox
import com.renneno.ecommerce.data.api.models.Product
import image.ProductImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import pl.com.renneno.ecommerce.R
import formatting.formatPrice
import components.SwipeRevealBox
import components.rememberSwipeRevealState
import theme.Black
import theme.CaptionTextStyle
import theme.PriceTextStyle
import theme.ProductNameTextStyle
import theme.SecondaryText
import theme.Swatch2
import theme.Swatch22
import theme.Swatch26
import theme.White
import androidx.compose.ui.text.font.FontWeight
import app.wishlist.FilterSelected
import app.wishlist.ItemAddToCartClicked
import app.wishlist.ItemClicked
import app.wishlist.WishlistEntryPoint as WishlistEvent
import app.wishlist.WishlistItemUiModel
import app.wishlist.WishlistUiState

/**
 * Builds one wishlist row: a sold-out row is drawn directly, and any other row goes inside
 * SwipeRevealBox. For those rows, showSwipeHint plays a hint on the swipe state and then reports
 * it through onSwipeHintShown.
 */
@Composable
fun WishListProductItem(
    item: WishlistItemUiModel,
    enabled: Boolean,
    showSwipeHint: Boolean,
    onSwipeHintShown: () -> Unit,
    onRemove: () -> Unit,
    onClick: () -> Unit,
    onCheckedChange: () -> Unit,
    onAddToCart: () -> Unit,
    modifier: Modifier,
) {
    // Sold-out items are shown without the swipe-to-remove action.
    if (item.isSoldOut) {
        WishListProductItemContent(
            item = item,
            enabled = enabled,
            onClick = onClick,
            onCheckedChange = onCheckedChange,
            onAddToCart = onAddToCart,
            modifier = modifier,
        )
    } else {
        // The remembered swipe state keeps this row's swipe position across recompositions.
        val swipeState = rememberSwipeRevealState()
        // The hint offset is 88.dp in pixels at the current density, so it matches the 88.dp
        // delete target below. At density 2.0 it is 176 px. Change both values together.
        val swipeHintOffset = with(LocalDensity.current) {
            88.dp.toPx()
        }

        // Keyed on showSwipeHint, so the effect restarts each time the flag changes, but only a
        // true value plays the hint. onSwipeHintShown runs after showHint returns.
        LaunchedEffect(showSwipeHint) {
            if (showSwipeHint) {
                swipeState.showHint(swipeHintOffset)
                onSwipeHintShown()
            }
        }

        // The arguments are positional: the modifier, the state, a lambda holding the delete
        // target, then the trailing lambda holding the row content.
        SwipeRevealBox(
            modifier,
            swipeState,
            {
                // The delete target fills the row's height and is 88.dp wide, and a tap on it
                // calls onRemove.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(88.dp)
                        .clickable(onClick = onRemove),
                    contentAlignment = Alignment.Center,
                ) {
                    // A null contentDescription leaves the icon without an accessibility label.
                    Icon(imageVector = Icons.Outlined.Delete, contentDescription = null)
                }
            },
        ) {
            // The caller's modifier already went to SwipeRevealBox, so the inner content keeps its
            // default modifier and the modifier is not applied twice.
            WishListProductItemContent(
                item = item,
                enabled = enabled,
                onClick = onClick,
                onCheckedChange = onCheckedChange,
                onAddToCart = onAddToCart,
            )
        }
    }
}

/**
 * Lays out a row from start to end as checkbox, image, text column and, unless the item is sold
 * out, a cart button. The checkbox gets enabled as its first argument and calls onCheckedChange.
 */
@Composable
fun WishListProductItemContent(
    item: WishlistItemUiModel,
    enabled: Boolean,
    onClick: () -> Unit,
    onCheckedChange: () -> Unit,
    onAddToCart: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val wishListItem = item.wishListItem
    // The modifiers apply background and clickable before padding, so the white fill and the tap
    // area both include the 16.dp vertical padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(White)
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // An empty label leaves only the checkbox box. It centres vertically while the rest of the
        // row aligns to the top.
        LabeledCheckbox(
            enabled,
            onCheckedChange,
            AnnotatedString(""),
            Modifier
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically),
            false,
        )

        val productPrices = item.prices
        val product = wishListItem.product
        // The image URL may be null. The image is 104.dp wide, and the 0.75 aspect ratio makes it
        // about 138.7.dp tall (104 / 0.75). Sold-out items are dimmed to 40% opacity.
        ProductImage(
            product.appImage?.url,
            product.name,
            Modifier
                .padding(start = 4.dp)
                .width(104.dp)
                .aspectRatio(0.75f)
                .alpha(if (item.isSoldOut) 0.4f else 1.0f),
        )

        // weight(1f) gives the text column the width left between the image and the cart button,
        // so long names wrap inside it, up to two lines.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp, end = 16.dp),
        ) {
            // A null product name shows as empty text.
            Text(
                text = wishListItem.product.name ?: "",
                color = if (item.isSoldOut) Swatch2 else Black,
                maxLines = 2,
                style = ProductNameTextStyle.copy(fontWeight = FontWeight.Bold),
            )
            Spacer(modifier = Modifier.height(4.dp))

            // A sold-out item shows the uppercase sold-out label in place of all price lines.
            if (item.isSoldOut) {
                Text(
                    text = stringResource(R.string.wish_list_sold_out).uppercase(),
                    color = Swatch22,
                    style = PriceTextStyle.copy(fontWeight = FontWeight.SemiBold),
                )
            } else {
                // A discounted item shows its minimal price in Swatch22, and any other item shows
                // its regular price in Black. A null price gives empty text.
                val priceToDisplay =
                    if (productPrices.isDiscounted) productPrices.minimal
                    else productPrices.regular

                Text(
                    text = priceToDisplay?.let { formatPrice(it) } ?: "",
                    color = if (productPrices.isDiscounted) {
                        Swatch22
                    } else {
                        Black
                    },
                    style = PriceTextStyle.copy(fontWeight = FontWeight.SemiBold),
                )
                // The omnibus value is copied to a local so the null check smart-casts it for
                // formatPrice. The line and its spacer appear only when the value is present.
                val omnibus = productPrices.omnibus
                if (omnibus != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "${stringResource(R.string.product_omnibus_price)}: ${formatPrice(omnibus)}",
                        color = SecondaryText,
                        style = CaptionTextStyle,
                    )
                }
            }
        }

        // The cart button is left out for sold-out items.
        if (!item.isSoldOut) {
            IconButton(
                onClick = onAddToCart,
                modifier = Modifier.padding(end = 8.dp),
            ) {
                Icon(imageVector = Icons.Outlined.ShoppingCart, contentDescription = null)
            }
        }
    }
}

/**
 * Builds a paged list of rows that reports its swipe hint through onOpen. The row whose index
 * equals swipeHintIndex plays the hint, and a null index matches no row.
 */
@Composable
fun WishListGrid(
    swipeHintIndex: Int?,
    wishListItemsFlow: Flow<PagingData<WishlistItemUiModel>>,
    isOnWishList: (Product) -> Boolean,
    toggleProductOnWishList: (Product, () -> Unit) -> Unit,
    onClick: (WishlistItemUiModel) -> Unit,
    onAddToCart: (WishlistItemUiModel) -> Unit,
    onOpen: () -> Unit,
    modifier: Modifier,
) {
    // The Paging Compose helper turns the flow into lazy items that load pages as rows are
    // requested.
    val wishListItems = wishListItemsFlow.collectAsLazyPagingItems()

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier.fillMaxSize(),
        state = rememberLazyGridState(),
        contentPadding = PaddingValues(
            start = 16.dp,
            end = 16.dp,
            bottom = 16.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each item spans maxLineSpan, so it covers both columns of the fixed two-column grid and
        // the grid behaves as a single list. The 8.dp horizontal spacing never separates two items
        // on the same line.
        items(count = wishListItems.itemCount, span = { GridItemSpan(maxLineSpan) }) { index ->
            val item = wishListItems[index] ?: return@items
            val product = item.wishListItem.product
            // Remove and checkbox both call toggleProductOnWishList with a refresh callback, so
            // the paging data reloads once the toggle completes.
            WishListProductItem(
                item = item,
                enabled = isOnWishList(product),
                showSwipeHint = index == swipeHintIndex,
                onSwipeHintShown = onOpen,
                onRemove = { toggleProductOnWishList(product) { wishListItems.refresh() } },
                onClick = { onClick(item) },
                onCheckedChange = { toggleProductOnWishList(product) { wishListItems.refresh() } },
                onAddToCart = { onAddToCart(item) },
                modifier = Modifier,
            )
        }
    }
}

/**
 * Shows one tab per WishlistFilter entry, in declaration order. Tab positions are entry indices,
 * so the selected index and the clicked index both map straight to WishlistFilter.entries.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WishlistFilterChip(
    selectedIndex: Int,
    onClick: (Int) -> Unit,
) {
    // The tab row has a transparent container and no divider, and edgePadding 0 starts the first
    // tab at the edge. The black indicator is offset under the selected tab.
    SecondaryScrollableTabRow(
        selectedTabIndex = selectedIndex,
        containerColor = Color.Transparent,
        contentColor = Black,
        edgePadding = 0.dp,
        indicator = {
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(selectedIndex),
                color = Black,
            )
        },
        divider = {},
    ) {
        // The tab's index is the entry's position in WishlistFilter.entries, which the caller
        // turns back into a filter with entries[index].
        WishlistFilter.entries.forEachIndexed { index, wishlistFilter ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onClick(index) },
                text = { Text(text = stringResource(wishlistFilter.nameRes)) },
            )
        }
    }
}

/**
 * Composes the optional filter tabs above a paged list of rows and sends clicks, add-to-cart taps
 * and filter changes to onEvent. The grid state lives here so a filter change can scroll the list
 * back to the top.
 */
@Composable
fun WishlistFilterBar(
    showFilterItem: Boolean,
    selectedWishlistFilter: WishlistFilter,
    isWishlistEmpty: Boolean,
    productsStartPadding: Int?,
    wishListItems: Flow<PagingData<WishlistItemUiModel>>,
    isOnWishList: (Product) -> Boolean,
    toggleProductOnWishList: (Product, () -> Unit) -> Unit,
    onEvent: (WishlistEvent) -> Unit,
) {
    val items = wishListItems.collectAsLazyPagingItems()
    val gridState = rememberLazyGridState()
    val coroutineScope = rememberCoroutineScope()

    Column(modifier = Modifier.fillMaxWidth()) {
        if (showFilterItem) {
            // A tab click first sends FilterSelected and then scrolls the grid to the first item.
            // scrollToItem suspends, so the scroll runs in the composition's coroutine scope.
            WishlistFilterChip(
                selectedIndex = WishlistFilter.entries.indexOf(selectedWishlistFilter),
                onClick = { index ->
                    onEvent(FilterSelected(WishlistFilter.entries[index]))
                    coroutineScope.launch { gridState.scrollToItem(0) }
                },
            )
        }

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            state = gridState,
            contentPadding = PaddingValues(
                start = 16.dp,
                end = 16.dp,
                bottom = 8.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // When the wishlist is empty, a full-width empty-state item goes ahead of any product
            // items.
            if (isWishlistEmpty) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    WishlistEmptyState(onEvent)
                }
            }
            // The index here counts only paging items, not the empty-state item, and a row plays
            // the swipe hint when its index equals productsStartPadding.
            items(count = items.itemCount, span = { GridItemSpan(maxLineSpan) }) { index ->
                val item = items[index] ?: return@items
                val product = item.wishListItem.product
                // Here onSwipeHintShown does nothing, and clicks and cart taps become ItemClicked
                // and ItemAddToCartClicked events carrying the wishlist item.
                WishListProductItem(
                    item = item,
                    enabled = isOnWishList(product),
                    showSwipeHint = index == productsStartPadding,
                    onSwipeHintShown = { },
                    onRemove = { toggleProductOnWishList(product) { items.refresh() } },
                    onClick = { onEvent(ItemClicked(item.wishListItem)) },
                    onCheckedChange = { toggleProductOnWishList(product) { items.refresh() } },
                    onAddToCart = { onEvent(ItemAddToCartClicked(item.wishListItem)) },
                    modifier = Modifier,
                )
            }
        }

        // Keeps the grid pinned to the top while new items are loaded in front.
        SideEffect {
            // The scroll is requested only while the first visible item is index 0. It keeps index
            // 0 and the current offset, so the view does not move to items inserted before it.
            if (gridState.firstVisibleItemIndex == 0) {
                gridState.requestScrollToItem(0, gridState.firstVisibleItemScrollOffset)
            }
        }
    }
}

/**
 * Connects the view model to the scaffold. It collects the filter state with lifecycle awareness
 * and passes the paging flow without collecting it. The three handlers are built from the view
 * model on each recomposition.
 */
@Composable
fun WishlistScreen(
    viewModel: WishlistViewModel,
) {
    WishlistScaffold(
        uiState = viewModel.filterStateFlow.collectAsStateWithLifecycle().value,
        wishListItems = viewModel.uiState,
        onEvent = WishlistEventHandler(viewModel),
        isOnWishList = WishlistProductHandler(viewModel),
        toggleProductOnWishList = WishlistToggleHandler(viewModel),
    )
}

@Composable
fun WishlistScaffold(
    uiState: WishlistUiState,
    wishListItems: Flow<PagingData<WishlistItemUiModel>>,
    onEvent: (WishlistEvent) -> Unit,
    isOnWishList: (Product) -> Boolean,
    toggleProductOnWishList: (Product, () -> Unit) -> Unit,
) {
    // The scaffold's inner padding goes to the Box. Because productsStartPadding is null, no row
    // index matches it and no swipe hint plays on this path.
    Scaffold(
        containerColor = Swatch26,
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                WishlistFilterBar(
                    showFilterItem = uiState.isFiltersVisible,
                    selectedWishlistFilter = uiState.selectedFilter,
                    isWishlistEmpty = uiState.isWishlistEmpty,
                    productsStartPadding = null,
                    wishListItems = wishListItems,
                    isOnWishList = isOnWishList,
                    toggleProductOnWishList = toggleProductOnWishList,
                    onEvent = onEvent,
                )
            }
        },
    )
}
