/*
 * Renders the coupon groups screen in Compose, showing either the user's coupon groups or, when
 * there are none, an empty-state header above a paged grid of recommended products.
 * CouponGroupsScreen reads the view model's UI state and hands it to CouponGroupsContent.
 * CouponGroupsContent picks one of the two layouts from the shown state. User actions are not
 * handled here: each tap becomes a CouponGroupsEvent passed to onEvent, which ends up in the view
 * model's onEvent. The only state kept in this file is scroll positions and the collected paging
 * items.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.groups

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import buttons.PrimaryButton
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel
import app.compose.lambdas.CouponCard
import app.coupon2.CouponClicked
import app.coupon2.CouponGroupClicked
import app.coupon2.ProductAddToCartClicked
import app.coupon2.ProductClicked
import com.renneno.ecommerce.ui.modules.account.orders.list.ProductTile
import coupongroups.CouponGroupsEvent
import coupongroups.CouponScannerClicked
import coupongroups.PromotionalActivityClicked
import app.coupon2.CouponGroupUiModel
import app.coupon2.CouponGroupsUiState
import kotlinx.coroutines.flow.Flow
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/**
 * Draws one group as a title row with an arrow button, a description, and a horizontal strip of
 * coupon cards. Each of the two callbacks receives the tapped item, either the coupon or the whole
 * group, so the caller decides which event to send.
 */
@Composable
internal fun CouponGroupSection(
    group: CouponGroupUiModel,
    onCouponClick: (CouponUiModel) -> Unit,
    onGroupClick: (CouponGroupUiModel) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            // weight(1f) gives the title only the width left after the 24dp arrow button, so a
            // long translated title wraps instead of pushing the arrow off the row.
            Text(
                text = stringResource(group.type.titleRes).uppercase(),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                color = AppColors.Black,
                lineHeight = 24.sp,
                style = AppTextStyles.headingPrimary.copy(fontWeight = FontWeight.Bold),
            )
            // The arrow is the only control in the section that fires onGroupClick. Tapping the
            // title or the description does nothing.
            IconButton(
                onClick = { onGroupClick(group) },
                modifier = Modifier.size(24.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(group.type.descriptionRes),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppColors.Swatch8,
            style = AppTextStyles.captionText,
        )
        // Padding is applied after horizontalScroll, so the 16dp inset sits inside the scrolled
        // content: the first and last cards line up with the text above at the ends, and the inset
        // scrolls away in between.
        Spacer(modifier = Modifier.height(16.dp))
        // Horizontally scrolled coupons, all stretched to the tallest card
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Every card is a fixed 312dp wide, so two or more cards always exceed a phone width
            // and the row scrolls. An empty coupons list leaves an empty row between the spacers.
            group.coupons.forEach { coupon ->
                CouponCard(
                    coupon = coupon,
                    modifier = Modifier
                        .width(312.dp)
                        .fillMaxHeight(),
                    onClick = { onCouponClick(coupon) },
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Entry point that wires the view model into the stateless content. The two wishlist adapters are
 * built anew on each recomposition of this function.
 */
@Composable
internal fun CouponGroupsScreen(
    viewModel: CouponGroupsViewModel,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // changes while the screen is stopped appear when it returns.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    CouponGroupsContent(
        state = state,
        onEvent = viewModel::onEvent,
        isOnWishList = IsWishlistedFunction(viewModel),
        toggleProductToWishList = ToggleWishlistFunction(viewModel),
        recommendedProducts = viewModel.recommendedProducts,
    )
}

/**
 * Stateless layout that maps each UI callback to a CouponGroupsEvent. Keeping it free of the view
 * model lets it be driven by any state and any event sink.
 */
@Composable
internal fun CouponGroupsContent(
    state: CouponGroupsUiState,
    onEvent: (CouponGroupsEvent) -> Unit,
    isOnWishList: (Product) -> Boolean,
    toggleProductToWishList: (Product, () -> Unit) -> Unit,
    recommendedProducts: Flow<PagingData<Product>>,
) {
    Scaffold(
        topBar = { CouponGroupsTopBar(onEvent = onEvent) },
        containerColor = AppColors.Swatch3
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // A null group list and an empty group list are treated alike, and both lead to the
            // recommendations layout. For example, couponGroups = null gives orEmpty() =
            // emptyList(), which takes this branch.
            if (state.couponGroups.orEmpty().isEmpty()) {
                CouponGroupsPagedList(
                    onScanClick = { onEvent(CouponScannerClicked) },
                    recommendedProducts = recommendedProducts,
                    onProductClick = { onEvent(ProductClicked(it)) },
                    isOnWishList = isOnWishList,
                    toggleProductToWishList = toggleProductToWishList,
                    onAddToCartClick = { onEvent(ProductAddToCartClicked(it)) },
                    showScanButton = state.isLoyaltyCardVisible,
                )
            } else {
                // Coupon taps send only the coupon's id, and group taps send only the group's
                // type, not the whole UI models.
                CouponGroupsList(
                    onCouponClick = { onEvent(CouponClicked(it.id)) },
                    onGroupClick = { onEvent(CouponGroupClicked(it.type)) },
                    onScanClick = { onEvent(CouponScannerClicked) },
                    onReferClick = { onEvent(PromotionalActivityClicked) },
                    groups = state.couponGroups.orEmpty(),
                    showReferFriend = state.isReferFriendVisible,
                    showScanButton = state.isLoyaltyCardVisible,
                )
            }
        }
    }
}

// Empty state header followed by a grid of recommended products
@Composable
fun CouponGroupsPagedList(
    onScanClick: () -> Unit,
    recommendedProducts: Flow<PagingData<Product>>,
    onProductClick: (Product) -> Unit,
    isOnWishList: (Product) -> Boolean,
    toggleProductToWishList: (Product, () -> Unit) -> Unit,
    onAddToCartClick: (Product) -> Unit,
    showScanButton: Boolean,
) {
    // The paging items are collected here, so the recommended products start loading only when the
    // empty branch is composed.
    val products = recommendedProducts.collectAsLazyPagingItems()

    // Two fixed columns. The 16dp horizontal content padding matches the inset used by the header
    // and the coupon sections.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // maxLineSpan makes the header span both columns, so products start on the row below it.
        item(span = { GridItemSpan(maxLineSpan) }) {
            ActiveCouponsEmptyState(
                onScanClick = onScanClick,
                showScanButton = showScanButton,
            )
        }
        // itemCount includes placeholders that are not loaded yet. Reading products[index] also
        // tells paging which positions are visible, which triggers loading of further pages. A
        // null placeholder draws nothing, but its grid cell stays reserved.
        items(count = products.itemCount) { index ->
            products[index]?.let { product ->
                ProductTile(
                    product = product,
                    isOnWishList = isOnWishList(product),
                    onClick = { onProductClick(product) },
                    onWishListClick = { toggleProductToWishList(product) {} },
                    onAddToCartClick = { onAddToCartClick(product) },
                )
            }
        }
    }
}

/**
 * Fixed-height block shown above the recommendations when there are no coupon groups.
 */
@Composable
fun ActiveCouponsEmptyState(
    onScanClick: () -> Unit,
    showScanButton: Boolean,
) {
    // The fixed 320dp height with Arrangement.Center keeps the block the same size whether or not
    // the scan button is shown. The content just re-centres vertically.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(320.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = "\ud83c\udff7\ufe0f",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = AppTextStyles.headingSecondary,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.account_coupons_active_empty_title).uppercase(),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Black,
            textAlign = TextAlign.Center,
            style = AppTextStyles.headingPrimary.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.account_coupons_active_empty_description),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Swatch31,
            textAlign = TextAlign.Center,
            style = AppTextStyles.bodyMedium,
        )

        // The spacer sits inside the condition, so hiding the button leaves no extra gap under the
        // description.
        if (showScanButton) {
            Spacer(modifier = Modifier.height(24.dp))
            PrimaryButton(
                text = stringResource(R.string.coupon_group_empty_scanner_button).uppercase(),
                onClick = onScanClick,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                shape = CircleShape,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                textStyle = AppTextStyles.buttonSmall.copy(fontWeight = FontWeight.Bold),
            )
        }
    }
}

/**
 * Layout used when at least one group exists. The banner and sections scroll together, while the
 * optional scan button stays fixed below them.
 */
@Composable
fun CouponGroupsList(
    onCouponClick: (CouponUiModel) -> Unit,
    onGroupClick: (CouponGroupUiModel) -> Unit,
    onScanClick: () -> Unit,
    onReferClick: () -> Unit,
    groups: List<CouponGroupUiModel>,
    showReferFriend: Boolean,
    showScanButton: Boolean,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) lets the scrolling column take only the height left after the scan button is
        // measured. This keeps the button pinned at the bottom instead of being pushed below the
        // screen by a long list.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            if (showReferFriend) {
                ReferFriendBanner(onClick = onReferClick)
            }
            // Sections are drawn in the order of the groups list. Every section is composed at
            // once, because this is a plain scrolling Column rather than a lazy list.
            groups.forEach { group ->
                CouponGroupSection(
                    group = group,
                    onCouponClick = onCouponClick,
                    onGroupClick = onGroupClick,
                )
            }
        }
        if (showScanButton) {
            // background is applied before padding, so the button background colour fills the 24dp
            // vertical and 16dp horizontal padding around the button as well.
            PrimaryButton(
                text = stringResource(R.string.clothes_machine_start_shop_qr).uppercase(),
                onClick = onScanClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.ButtonBackground)
                    .padding(horizontal = 16.dp, vertical = 24.dp),
            )
        }
    }
}

/**
 * Banner shown at the top of the scrolling list only when showReferFriend is true. Its button is
 * the only element here that calls onClick.
 */
@Composable
fun ReferFriendBanner(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.BannerBackground)
            .padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.coupon_groups_refer_friend_banner_title),
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        Spacer(modifier = Modifier.height(8.dp))
        PrimaryButton(
            text = stringResource(R.string.coupon_groups_refer_friend_button).uppercase(),
            onClick = onClick,
            shape = CircleShape,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}
