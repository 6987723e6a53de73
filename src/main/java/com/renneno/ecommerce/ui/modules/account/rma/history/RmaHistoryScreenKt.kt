/*
 * Renders the return history screen by handing the view model's collected UI state to a stateless
 * content composable, which shows either the user's returns or, when there are none, an empty
 * message above a paged grid of recommended products. Returns are split into an in-app list and an
 * in-store list, shown under a tab row over a horizontal pager whose tabs are the entries of
 * RmaHistoryPageType. User actions leave the content only as RmaHistoryUiEvent values passed to
 * onEvent, plus the wishlist lookup and toggle callbacks taken from the view model. Each return is
 * a clickable card with its formatted date, its increment id and an optional row of images.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import coil3.compose.AsyncImage
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.base.compose.ProductItem
import format.buildLinkText
import format.formatDate
import app.ui.compose2.RmaHistoryItemUiModel
import app.ui.compose2.RmaHistoryUiState
import app.ui.compose2.BackClicked
import app.ui.compose2.OrderListClicked
import app.ui.compose2.PageClicked
import app.ui.compose2.ProductClicked
import app.ui.compose2.ReturnClicked
import app.ui.compose2.RmaHistoryUiEvent
import icons.ArrowRightIcon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R
import strings.capitalizeFirstLetter
import theme.AppColors
import theme.AppTextStyles

/**
 * Binds the view model to RmaHistoryContent, which takes only plain values and callbacks and makes
 * every UI decision itself.
 */
@Composable
fun RmaHistoryScreen(
    viewModel: RmaHistoryViewModel,
) {
    // Collection follows the lifecycle, so state updates pause while the screen is below the
    // started state, and each new state recomposes the content.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Events go through an RmaHistoryScreenEventHandler built on the view model, while wishlist
    // lookup and toggling are passed as method references to the view model.
    RmaHistoryContent(
        state = state,
        recommendedProducts = viewModel.recommendedProducts,
        onEvent = RmaHistoryScreenEventHandler(viewModel),
        isOnWishList = viewModel::isWishlisted,
        onToggleWishlist = viewModel::toggleWishlist,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RmaHistoryContent(
    state: RmaHistoryUiState,
    recommendedProducts: Flow<PagingData<Product>>,
    onEvent: (RmaHistoryUiEvent) -> Unit,
    isOnWishList: (Product) -> Boolean,
    onToggleWishlist: (Product, () -> Unit) -> Unit,
) {
    // The top bar's back button sends BackClicked, and the body is padded by the scaffold's inner
    // padding so it does not sit under the bar.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.return_title),
                        style = AppTextStyles.title16,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { onEvent(BackClicked) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        containerColor = AppColors.grayF9FAF9,
    ) { innerPadding ->
        Box(Modifier.padding(innerPadding)) {
            // The empty branch is taken only when both lists are null or empty; if either has
            // items the tabbed history is shown, even if one tab then has nothing.
            if (state.inAppItems.isNullOrEmpty() && state.inStoreItems.isNullOrEmpty()) {
                // The empty message is the grid's header, so it scrolls together with the
                // recommended products below it.
                PagedRmaList(
                    pagingFlow = recommendedProducts,
                    onItemClick = { product ->
                        onEvent(ProductClicked(product))
                    },
                    isOnWishList = isOnWishList,
                    onToggleWishlist = onToggleWishlist,
                    header = {
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            // Spanning maxLineSpan makes the header fill a whole row of the
                            // two-column grid instead of one cell; its link sends
                            // OrderListClicked.
                            EmptyListView(onRetryClick = { onEvent(OrderListClicked) })
                        }
                    },
                    onWishlistChanged = {},
                )
            } else {
                // An explicit currentPage wins; without one the tab follows the data, e.g. no
                // in-app items but some in-store items gives IN_STORE, any other case IN_APP. The
                // in-app list is passed as inProgressItems and the in-store list as
                // completedItems.
                RmaHistoryPage(
                    type = state.currentPage ?: if (state.inAppItems.isNullOrEmpty()) RmaHistoryPageType.IN_STORE else RmaHistoryPageType.IN_APP,
                    onTypeSelected = { onEvent(PageClicked(it)) },
                    inProgressItems = state.inAppItems.orEmpty(),
                    completedItems = state.inStoreItems.orEmpty(),
                    onItemClick = { item ->
                        onEvent(ReturnClicked(item))
                    },
                )
            }
        }
    }
}

@Composable
fun RmaPageTabRow(
    type: RmaHistoryPageType,
    onTypeSelected: (RmaHistoryPageType) -> Unit,
) {
    // The index comes from the enum order, so tabs and pager pages stay aligned with
    // RmaHistoryPageType.entries; type is always an entry, so indexOf never returns -1 here.
    val selectedIndex = RmaHistoryPageType.entries.indexOf(type)
    // The indicator reads tabPositions at selectedIndex, and the empty divider lambda removes the
    // default divider line.
    TabRow(
        selectedTabIndex = selectedIndex,
        containerColor = Color.Transparent,
        contentColor = AppColors.black,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                color = AppColors.black,
            )
        },
        divider = {},
    ) {
        // One tab per enum entry, labelled by its string resource; a click only reports the type,
        // and the caller decides what moves.
        RmaHistoryPageType.entries.forEachIndexed { index, tabType ->
            Tab(
                selected = index == selectedIndex,
                onClick = {
                    onTypeSelected(tabType)
                },
                text = { Text(stringResource(tabType.label)) },
            )
        }
    }
}

/**
 * Page 0 shows inProgressItems and every other page shows completedItems, so this pairing follows
 * the order of the enum entries.
 */
@Composable
fun RmaHistoryPage(
    type: RmaHistoryPageType,
    onTypeSelected: (RmaHistoryPageType) -> Unit,
    inProgressItems: List<RmaHistoryItemUiModel>,
    completedItems: List<RmaHistoryItemUiModel>,
    onItemClick: (RmaHistoryItemUiModel) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // initialPage is read only when the pager state is first remembered; later moves come from tab
    // clicks. The page count equals the number of enum entries.
    val pagerState = rememberPagerState(initialPage = RmaHistoryPageType.entries.indexOf(type)) {
        RmaHistoryPageType.entries.size
    }
    Column {
        RmaPageTabRow(
            type = type,
            onTypeSelected = { selectedType ->
                onTypeSelected(selectedType)
                coroutineScope.launch {
                    // animateScrollToPage suspends, so it runs in the composition-bound scope,
                    // which cancels it if this page leaves composition. The target index uses the
                    // same entries order as the tab row.
                    pagerState.animateScrollToPage(RmaHistoryPageType.entries.indexOf(selectedType))
                }
            },
        )
        // Pages change only through the tab row
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
        ) { page ->
            RmaHistoryList(
                onItemClick = onItemClick,
                items = if (page == 0) inProgressItems else completedItems,
            )
        }
    }
}

@Composable
fun RmaHistoryList(
    onItemClick: (RmaHistoryItemUiModel) -> Unit,
    items: List<RmaHistoryItemUiModel>,
) {
    // Fills the page, keeps 24dp clear below the last card and puts 8dp between cards.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // No keys are given, so items are identified by their position across updates.
        items(items) { item ->
            RmaHistoryItem(
                item = item,
                onClick = { onItemClick(item) },
            )
        }
    }
}

@Composable
fun RmaHistoryItem(
    item: RmaHistoryItemUiModel,
    onClick: () -> Unit,
) {
    // Because clickable comes before padding, the whole card including its padding is the click
    // target, and the white background covers the padding too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.white)
            .clickable(onClick = onClick)
            .padding(top = 24.dp, bottom = 12.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // weight(1f) gives the text all the width the arrow does not need, keeping the
                // arrow at the right edge.
                Column(modifier = Modifier.weight(1f)) {
                    // The pattern yields the full weekday name, a comma, then day.month.four-digit
                    // year; capitalizeFirstLetter raises the first character, since weekday names
                    // may be lower case in some locales.
                    Text(
                        text = capitalizeFirstLetter(formatDate(item.createdAt, "EEEE, dd.MM.yyyy")),
                        color = AppColors.black,
                        style = AppTextStyles.body14.copy(fontWeight = FontWeight.SemiBold),
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = item.incrementId,
                        color = AppColors.gray595959,
                        style = AppTextStyles.body14,
                    )
                }
                ArrowRightIcon(color = AppColors.black)
            }
            // Read once into a local so the null check and the call below use the same value.
            val images = item.images
            if (!images.isNullOrEmpty()) {
                // The 8dp gap is added only together with images, so cards without images end
                // right after the id.
                Spacer(Modifier.height(8.dp))
                RmaItemImages(images)
            }
        }
    }
}

/**
 * Accepts a list of any type because each element goes straight to AsyncImage as its model.
 */
@Composable
fun RmaItemImages(images: List<*>) {
    // BoxWithConstraints exposes maxWidth, so each square image is a quarter of the available
    // width: 360dp wide gives 90dp images.
    BoxWithConstraints {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // All images go into one non-scrolling row, 8dp apart.
            images.forEach { image ->
                AsyncImage(
                    model = image,
                    contentDescription = null,
                    modifier = Modifier.size(this@BoxWithConstraints.maxWidth / 4),
                )
            }
        }
    }
}

/**
 * Two-column grid of paged products, with the caller's header items placed before them;
 * onWishlistChanged is handed to onToggleWishlist with each toggle.
 */
@Composable
fun PagedRmaList(
    pagingFlow: Flow<PagingData<Product>>,
    onItemClick: (Product) -> Unit,
    isOnWishList: (Product) -> Boolean,
    onToggleWishlist: (Product, () -> Unit) -> Unit,
    header: LazyGridScope.() -> Unit,
    onWishlistChanged: () -> Unit,
) {
    // Reading lazyPagingItems[index] inside the grid tells the paging library which items are in
    // view, which drives loading of further pages.
    val lazyPagingItems = pagingFlow.collectAsLazyPagingItems()
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Header items are emitted first, so they sit above product index 0.
        header()
        // A null entry is a placeholder not yet loaded and draws nothing in its cell.
        items(count = lazyPagingItems.itemCount) { index ->
            lazyPagingItems[index]?.let { product ->
                ProductItem(
                    product = product,
                    isOnWishList = isOnWishList(product),
                    onClick = { onItemClick(product) },
                    onWishlistClick = { onToggleWishlist(product, onWishlistChanged) },
                )
            }
        }
    }
}

/**
 * A fixed 320dp block with its content centred vertically; onRetryClick runs from the link in the
 * description.
 */
@Composable
fun EmptyListView(onRetryClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(320.dp)
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // The symbol text is centred horizontally above the title.
        Text(
            text = "\uD83C\uDFF7\uFE0F",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = AppTextStyles.title24
        )
        Spacer(Modifier.height(24.dp))
        // The title is upper-cased in code, so the resource text can be written in any case.
        Text(
            text = stringResource(R.string.returns_list_empty_title).uppercase(),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.black,
            textAlign = TextAlign.Center,
            style = AppTextStyles.title16.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(Modifier.height(8.dp))
        val description = stringResource(R.string.returns_list_empty_description)
        val linkStyle = SpanStyle(
            color = AppColors.gray595959,
            textDecoration = TextDecoration.Underline,
        )
        // buildLinkText receives the whole description, the click action and the underlined gray
        // style, and the result is centred like the title.
        Text(
            text = buildLinkText(description, { onRetryClick() }, linkStyle),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.gray595959,
            textAlign = TextAlign.Center,
            style = AppTextStyles.body14,
        )
    }
}
