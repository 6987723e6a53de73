/*
 * Renders the account's order list screen in Compose. OrderListScreen reads state and paging flows
 * from the view model and passes them to OrderListScreenContent. That function shows one of two
 * things: a product recommendation grid with an empty-state header when there are no orders at
 * all, or a tabbed pager whose two kinds of page list order cards. Every user action is turned
 * into an OrderListEvent and sent through the single onEvent callback, and paging refresh errors
 * are reported through the same callback. The tab row and the pager stay in step only because a
 * tab click both reports the new page and scrolls the pager.
 */
@file:JvmName("OrderListScreenKt")

package com.renneno.ecommerce.ui.modules.account.orders.list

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import buttons.PrimaryButton
import com.renneno.ecommerce.data.api.models.Product
import app.paging.formatZonedDateTime
import icons.ArrowRightIcon
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import order.navigation.OrderItemUiModel
import order.navigation.OrderListUiState
import order.navigation.OrderProductUiModel
import order.navigation.OrderListEvent
import order.navigation.AddReviewClicked
import order.navigation.OrderClicked
import order.navigation.PageClicked
import order.navigation.PaginationError
import order.navigation.ProductAddToCartClicked
import order.navigation.ProductClicked
import order.navigation.RepaymentClicked
import order.navigation.RepaymentDifferentMethodClicked
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.orders.PaymentAvailability
import pl.com.renneno.ecommerce.R
import strings.capitalizeFirstLetter
import theme.AppColors
import theme.AppTypography

/**
 * Sample data of 3 orders with 7 products each. All three PaymentAvailability flags are set from
 * it % 2 == 1, so orders 0 and 2 get every flag false and order 1 gets every flag true, which
 * shows both card layouts.
 */
private val previewOrders =
    List(3) {
        OrderItemUiModel(
            incrementId = it.toString(),
            date = ZonedDateTime.now(),
            price = "299,99 PLN",
            products =
                List(7) { i ->
                    OrderProductUiModel(
                        imageUrl = null,
                        sku = i.toString(),
                        isBag = false,
                    )
                },
            status = "Zrealizowane",
            reviewableProductsCount = 1,
            isOffline = false,
            repaymentStatus =
                PaymentAvailability(
                    it % 2 == 1,
                    it % 2 == 1,
                    it % 2 == 1,
                ),
        )
    }

/**
 * Used when there are no orders. It shows recommended products in a paged two-column grid, with
 * the empty-state message as a full-width header, and forwards tile actions together with the
 * product they belong to.
 */
@Composable
fun ProductsGrid(
    products: Flow<PagingData<Product>>,
    onProductClick: (Product) -> Unit,
    isOnWishList: (Product) -> Boolean,
    onWishListClick: (Product, () -> Unit) -> Unit,
    onAddToCartClick: (Product) -> Unit,
) {
    // The PagingData flow is collected into LazyPagingItems. itemCount grows as pages load, and
    // reading an index through productItems[index] lets paging know which position is in use so it
    // can load more.
    val productItems = products.collectAsLazyPagingItems()
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // maxLineSpan equals the fixed column count of 2 here, so the header takes a whole row
        // instead of one cell.
        item(span = { GridItemSpan(maxLineSpan) }) {
            OrderListEmptyState()
        }
        // A null entry is a placeholder for a product that has not loaded yet. Returning early
        // leaves that grid cell empty rather than drawing a tile with no data.
        items(count = productItems.itemCount) { index ->
            val product = productItems[index] ?: return@items
            // The wishlist callback also receives the onDone lambda from the tile, so the caller
            // decides when the tile is told that the toggle has finished.
            ProductTile(
                product = product,
                isOnWishList = isOnWishList(product),
                onClick = { onProductClick(product) },
                onWishListClick = { onDone -> onWishListClick(product, onDone) },
                onAddToCartClick = { onAddToCartClick(product) },
            )
        }
    }
}

/**
 * Fixed-height (320dp) block with its content centered vertically: an emoji, the title in upper
 * case and a description. It has no parameters, so every use shows the same content.
 */
@Composable
fun OrderListEmptyState() {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(320.dp)
                .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = "\ud83c\udff7\ufe0f",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = AppTypography.emoji,
        )
        Spacer(Modifier.height(24.dp))
        // The title resource is uppercased in code, so the translated string itself can be in
        // normal case.
        Text(
            text = stringResource(R.string.order_empty_title).uppercase(),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.headline.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.order_empty_view_description),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTypography.body,
        )
    }
}

/**
 * BoxWithConstraints exposes the width actually available to this slot. That width is passed as
 * maxWidth so OrderProductThumbnails can lay out its thumbnails to fit the card.
 */
@Composable
fun OrderProducts(products: List<OrderProductUiModel>) {
    BoxWithConstraints {
        OrderProductThumbnails(products = products, maxWidth = maxWidth)
    }
}

/**
 * One order card. The whole card is clickable, but the review link, the retry button and the
 * change-method link each have their own click handler. In Compose the inner clickable takes the
 * tap, so pressing one of them does not also fire the card's onClick.
 */
@Composable
fun OrderItemCard(
    item: OrderItemUiModel,
    onClick: () -> Unit,
    onRepayClick: () -> Unit,
    onChangePaymentMethodClick: () -> Unit,
    onAddReviewClick: () -> Unit,
) {
    val repaymentStatus = item.repaymentStatus
    val reviewableProductsCount = item.reviewableProductsCount
    val products = item.products
    // A failed payment decides the top of the card: either the gradient banner followed by an 8dp
    // gap, or only a 24dp gap. It also hides the product thumbnails further down.
    val isExpired = repaymentStatus.isPaymentFailed
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(AppColors.surface)
                .clickable(onClick = onClick)
                .padding(bottom = 12.dp),
    ) {
        if (isExpired) {
            Text(
                text = stringResource(R.string.order_list_payment_failed),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(Brush.horizontalGradient(listOf(Color(0xFFF60D45), Color(0xFFFF7D43))))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                color = AppColors.surface,
                style = AppTypography.bodySmall.copy(fontWeight = FontWeight.SemiBold),
            )
            Spacer(Modifier.height(8.dp))
        } else {
            Spacer(Modifier.height(24.dp))
        }
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.weight(1f)) {
                    // The date is formatted with the pattern "EEEE, dd.MM.yyyy", which gives the
                    // full weekday name, then a two-digit day, a two-digit month and a four-digit
                    // year. The result is passed through capitalizeFirstLetter before it is
                    // displayed.
                    Text(
                        text = capitalizeFirstLetter(item.date.formatZonedDateTime("EEEE, dd.MM.yyyy")),
                        color = AppColors.textPrimary,
                        style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold),
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = item.price,
                        color = AppColors.textSecondary,
                        style = AppTypography.caption,
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = item.status,
                        color = AppColors.textPrimary,
                        style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold),
                    )
                    Spacer(Modifier.height(4.dp))
                    // isOffline chooses which label resource to show, and the chosen text is
                    // uppercased in code.
                    Text(
                        text =
                            stringResource(
                                if (item.isOffline) R.string.order_list_offline_item else R.string.order_list_online,
                            ).uppercase(),
                        color = AppColors.textSecondary,
                        style = AppTypography.body,
                    )
                }
                // The arrow sits outside the weighted column. It keeps its own width at the right
                // edge, and the text column fills the rest of the row.
                ArrowRightIcon(AppColors.textPrimary)
            }
            // Product thumbnails are hidden while the payment has failed
            if (!products.isNullOrEmpty() && !isExpired) {
                Spacer(Modifier.height(8.dp))
                OrderProducts(products)
            }
            // The link appears only when the count is positive. The count also chooses the plural
            // form, so a count of 1 and a count of 3 can produce different wording from the same
            // resource.
            if (reviewableProductsCount > 0) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = pluralStringResource(R.plurals.order_review_products, reviewableProductsCount),
                    modifier = Modifier.clickable(onClick = onAddReviewClick),
                    color = AppColors.textPrimary,
                    textDecoration = TextDecoration.Underline,
                    style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold),
                )
            }
            // The two repayment flags are checked one after the other, not as either-or. When both
            // are true, the card shows the retry button and then the different-method link below
            // it.
            if (repaymentStatus.isRepaymentAvailable) {
                Spacer(Modifier.height(8.dp))
                PrimaryButton(
                    text = stringResource(R.string.order_payment_retry).uppercase(),
                    onClick = onRepayClick,
                )
            }
            if (repaymentStatus.isRepaymentWithDifferentMethodAvailable) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.order_payment_retry_different_method),
                    modifier = Modifier.clickable(onClick = onChangePaymentMethodClick),
                    color = AppColors.textPrimary,
                    textDecoration = TextDecoration.Underline,
                    style = AppTypography.body,
                )
            }
        }
    }
}

/**
 * Shows a list that is already held in memory, with no paging. Each callback is wrapped so that it
 * receives the order of the card that was tapped.
 */
@Composable
fun OrderItemsList(
    onItemClick: (OrderItemUiModel) -> Unit,
    onRepayClick: (OrderItemUiModel) -> Unit,
    onChangePaymentMethodClick: (OrderItemUiModel) -> Unit,
    onAddReviewClick: (OrderItemUiModel) -> Unit,
    orderItems: List<OrderItemUiModel>,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(orderItems) { item ->
            OrderItemCard(
                item = item,
                onClick = { onItemClick(item) },
                onRepayClick = { onRepayClick(item) },
                onChangePaymentMethodClick = { onChangePaymentMethodClick(item) },
                onAddReviewClick = { onAddReviewClick(item) },
            )
        }
    }
}

/**
 * Tabs above a pager with one page per OrderListPageType entry. The initial page comes from type
 * only when the pager state is first remembered. After that, the pager moves only when onTabClick
 * scrolls it, so a tab click has to both report the page and scroll.
 */
@Composable
fun OrderListPager(
    type: OrderListPageType,
    onPageSelected: (OrderListPageType) -> Unit,
    offlineOrders: List<OrderItemUiModel>,
    orders: LazyPagingItems<OrderItemUiModel>,
    onItemClick: (OrderItemUiModel) -> Unit,
    onRepayClick: (OrderItemUiModel) -> Unit,
    onChangePaymentMethodClick: (OrderItemUiModel) -> Unit,
    onAddReviewClick: (OrderItemUiModel) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val pagerState =
        rememberPagerState(initialPage = OrderListPageType.entries.indexOf(type)) {
            OrderListPageType.entries.size
        }
    Column {
        OrderListTabs(
            type = type,
            onTabClick = { pageType ->
                onPageSelected(pageType)
                scope.launch { pagerState.animateScrollToPage(OrderListPageType.entries.indexOf(pageType)) }
            },
        )
        // Pages are switched only through the tabs
        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
        ) { page ->
            if (OrderListPageType.entries[page] == OrderListPageType.ONLINE) {
                // The ONLINE page shows the plain list passed in as offlineOrders. Every other
                // page type shows the paged list.
                OrderItemsList(
                    onItemClick = onItemClick,
                    onRepayClick = onRepayClick,
                    onChangePaymentMethodClick = onChangePaymentMethodClick,
                    onAddReviewClick = onAddReviewClick,
                    orderItems = offlineOrders,
                )
            } else {
                PagedOrderItemsList(
                    orders = orders,
                    onItemClick = onItemClick,
                    onRepayClick = onRepayClick,
                    onChangePaymentMethodClick = onChangePaymentMethodClick,
                    onAddReviewClick = onAddReviewClick,
                )
            }
        }
    }
}

/**
 * Entry point that connects the view model to the stateless content. collectAsStateWithLifecycle
 * stops collecting pageStateFlow while the lifecycle is below STARTED and recomposes when a new
 * state arrives.
 */
@Composable
fun OrderListScreen(viewModel: OrderListViewModel) {
    val state = viewModel.pageStateFlow.collectAsStateWithLifecycle().value
    OrderListScreenContent(
        state = state,
        products = viewModel.recommendedProducts,
        orders = viewModel.offlineOrdersPaged,
        onEvent = OrderListEventHandler(viewModel),
        isOnWishList = IsWishlistedReference(viewModel),
        toggleProductToWishList = ToggleWishlistReference(viewModel),
    )
}

/**
 * Decides between the recommendation grid and the order pager, and maps each card or tile action
 * to its OrderListEvent. Order events carry only incrementId, while product events carry the whole
 * Product.
 */
@Composable
fun OrderListScreenContent(
    state: OrderListUiState,
    products: Flow<PagingData<Product>>,
    orders: Flow<PagingData<OrderItemUiModel>>,
    onEvent: (OrderListEvent) -> Unit,
    isOnWishList: (Product) -> Boolean,
    toggleProductToWishList: (Product, () -> Unit) -> Unit,
) {
    val orderItems = orders.collectAsLazyPagingItems()
    // The effect restarts every time loadState changes. When the refresh load has failed, the
    // failure is sent once per change as PaginationError with the underlying throwable. Failures
    // from append or prepend loads are not reported here.
    LaunchedEffect(orderItems.loadState) {
        if (orderItems.loadState.refresh is LoadState.Error) {
            onEvent(PaginationError((orderItems.loadState.refresh as LoadState.Error).error))
        }
    }
    Scaffold(
        topBar = { OrderListTopBar(onEvent = onEvent) },
        containerColor = AppColors.background,
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The grid is shown only when both sources are empty: the paged orders have an
            // itemCount of 0 and onlineOrders is null or empty. itemCount is also 0 before the
            // first page arrives, so while that first load is running the outcome depends on
            // onlineOrders alone.
            if (orderItems.itemCount == 0 && state.onlineOrders.orEmpty().isEmpty()) {
                ProductsGrid(
                    products = products,
                    onProductClick = { onEvent(ProductClicked(it)) },
                    isOnWishList = isOnWishList,
                    onWishListClick = toggleProductToWishList,
                    onAddToCartClick = { onEvent(ProductAddToCartClicked(it)) },
                )
            } else {
                // offlineOrders receives state.onlineOrders, with null treated as an empty list.
                // The paged items collected above are passed in as orders.
                OrderListPager(
                    type = state.currentPage,
                    onPageSelected = { onEvent(PageClicked(it)) },
                    offlineOrders = state.onlineOrders.orEmpty(),
                    orders = orderItems,
                    onItemClick = { onEvent(OrderClicked(it.incrementId)) },
                    onRepayClick = { onEvent(RepaymentClicked(it.incrementId)) },
                    onChangePaymentMethodClick = { onEvent(RepaymentDifferentMethodClicked(it.incrementId)) },
                    onAddReviewClick = { onEvent(AddReviewClicked(it.incrementId)) },
                )
            }
        }
    }
}

/**
 * Draws one tab for each OrderListPageType entry, in declaration order. The tab position is the
 * same index the pager uses for its pages.
 */
@Composable
fun OrderListTabs(
    type: OrderListPageType,
    onTabClick: (OrderListPageType) -> Unit,
) {
    // type is an entry of the same enum, so indexOf always returns a valid index. That keeps the
    // tabPositions lookup in the indicator within bounds.
    val selectedIndex = OrderListPageType.entries.indexOf(type)
    TabRow(
        selectedTabIndex = selectedIndex,
        containerColor = Color.Transparent,
        contentColor = AppColors.textPrimary,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
            )
        },
        divider = {},
        tabs = {
            OrderListPageType.entries.forEachIndexed { index, pageType ->
                Tab(
                    selected = index == selectedIndex,
                    onClick = { onTabClick(pageType) },
                    text = { Text(text = stringResource(pageType.titleRes)) },
                )
            }
        },
    )
}

/**
 * Same card list as OrderItemsList, but fed from LazyPagingItems. Reading orders[index] as items
 * come into view triggers loading of further pages.
 */
@Composable
fun PagedOrderItemsList(
    orders: LazyPagingItems<OrderItemUiModel>,
    onItemClick: (OrderItemUiModel) -> Unit,
    onRepayClick: (OrderItemUiModel) -> Unit,
    onChangePaymentMethodClick: (OrderItemUiModel) -> Unit,
    onAddReviewClick: (OrderItemUiModel) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A null item is a placeholder that has not loaded yet, so nothing is drawn in that slot
        // until the item arrives.
        items(count = orders.itemCount) { index ->
            val item = orders[index] ?: return@items
            OrderItemCard(
                item = item,
                onClick = { onItemClick(item) },
                onRepayClick = { onRepayClick(item) },
                onChangePaymentMethodClick = { onChangePaymentMethodClick(item) },
                onAddReviewClick = { onAddReviewClick(item) },
            )
        }
    }
}
