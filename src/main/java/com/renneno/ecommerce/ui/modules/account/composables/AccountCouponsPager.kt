/*
 * Shows the account coupons area as a two-level UI: optional tabs on top, and below them a
 * horizontal pager whose pages can't be swiped and only change when a tab is clicked. A tab click
 * first reports the chosen AccountCouponsPageType to the caller, then animates the pager to that
 * entry's index. The caller's selectedPage drives which tab is highlighted, while the pager keeps
 * its own remembered position. Pager index 0 shows the active coupons page and every other index
 * shows the activities page. The coupon pages share a header, a horizontally scrolling
 * CouponCarousel that reports scroll starts, and an EmptyState card for empty lists.
 */
package com.renneno.ecommerce.ui.modules.account.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.lambdas.CouponCard as AccountCoupon
import app.compose.lambdas.CompactCoupon as AccountCouponMiniGameActivity
import app.compose.lambdas.ClickableSurface as ActionButton
import com.renneno.ecommerce.data.api.models.PromotionalActivity
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTypography

@Composable
fun AccountCouponsScreen(
    selectedPage: AccountCouponsPageType,
    coupons: List<CouponUiModel>,
    activities: List<PromotionalActivity>,
    onPageTabClick: (AccountCouponsPageType) -> Unit,
    onCouponClick: (CouponUiModel) -> Unit,
    onActivityClick: (PromotionalActivity) -> Unit,
    onButtonActiveCouponsClick: () -> Unit,
    onCouponSwipe: () -> Unit,
    isLoggedIn: Boolean,
    modifier: Modifier = Modifier,
) {
    // The scope outlives recompositions and is needed because animateScrollToPage is a suspend
    // call, which can't run directly inside a click lambda.
    val scope = rememberCoroutineScope()
    // initialPage is read only when the state is first created, so later changes to selectedPage
    // don't move the pager; it moves only through the tab click below. pageCount always equals the
    // number of AccountCouponsPageType entries.
    val pagerState = rememberPagerState(
        initialPage = AccountCouponsPageType.entries.indexOf(selectedPage),
        pageCount = { AccountCouponsPageType.entries.size },
    )

    Column(modifier = modifier) {
        // Without login no tabs are drawn, and since user swiping is disabled, the pager then
        // stays on the page chosen by the initial selectedPage.
        if (isLoggedIn) PageTabs(
            selectedPage = selectedPage,
            onPageTabClick = { page ->
                onPageTabClick(page)
                scope.launch {
                    // This runs after the caller has been told about the tab. The tab highlight
                    // changes only when the caller passes the new selectedPage back in, while this
                    // animation moves the pager itself.
                    pagerState.animateScrollToPage(AccountCouponsPageType.entries.indexOf(page))
                }
            },
        )

        // Pages are switched through the tabs only
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .background(AppColors.background)
                .animateContentSize(),
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false,
        ) { page ->
            when (page) {
                // Only index 0 gets the coupons list and its callbacks; any other index, present
                // or added later to the enum, renders ActivitiesPage with the activities list.
                0 -> ActiveCouponsPage(
                    coupons = coupons,
                    onCouponClick = onCouponClick,
                    onButtonClick = onButtonActiveCouponsClick,
                    onCouponSwipe = onCouponSwipe,
                )

                else -> ActivitiesPage(
                    activities = activities,
                    onActivityClick = onActivityClick,
                )
            }
        }
    }
}

@Composable
fun ActiveCouponsPage(
    coupons: List<CouponUiModel>,
    onCouponClick: (CouponUiModel) -> Unit,
    onButtonClick: () -> Unit,
    onCouponSwipe: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            // weight(1f) gives the title column all width the button doesn't need, which keeps
            // ActionButton at the right edge at its natural size.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.account_coupons_active_title),
                    color = AppColors.textPrimary,
                    style = AppTypography.title.copy(fontWeight = FontWeight.SemiBold),
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.account_coupons_active_subtitle),
                    color = AppColors.textSecondary,
                    style = AppTypography.body,
                )
            }
            ActionButton(
                onClick = onButtonClick,
                colors = IconButtonDefaults.iconButtonColors(contentColor = AppColors.textPrimary),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // An empty list shows the EmptyState card instead of a carousel with nothing to scroll.
        if (coupons.isNotEmpty()) {
            CouponCarousel(
                coupons = coupons,
                onCouponClick = onCouponClick,
                onCouponSwipe = onCouponSwipe,
            )
        } else {
            EmptyState(
                title = stringResource(R.string.account_coupons_active_empty_title),
                description = stringResource(R.string.account_coupons_active_empty_description),
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun CouponCarousel(
    coupons: List<CouponUiModel>,
    onCouponClick: (CouponUiModel) -> Unit,
    onCouponSwipe: () -> Unit,
) {
    val scrollState = rememberScrollState()

    // Reports a swipe whenever the user starts scrolling the carousel
    LaunchedEffect(scrollState.isScrollInProgress) {
        // The effect restarts on every flip of isScrollInProgress and acts only when it turns
        // true, so onCouponSwipe fires once per scroll run. A fling continues that same run, and a
        // scroll started by code counts too.
        if (scrollState.isScrollInProgress) onCouponSwipe()
    }

    // IntrinsicSize.Max combined with fillMaxHeight on each card makes every card as tall as the
    // tallest one. The padding sits after horizontalScroll, so the 16dp insets are part of the
    // scrolled content. For example, three coupons give 3 × 312 + 2 × 4 + 32 = 976dp of scrollable
    // width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .horizontalScroll(scrollState)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // isMiniGameActivity picks which of the two composables draws the coupon. Both get the
        // same 312dp width, full row height and a click that passes the coupon back.
        coupons.forEach { coupon ->
            if (coupon.isMiniGameActivity) {
                AccountCouponMiniGameActivity(
                    coupon = coupon,
                    modifier = Modifier
                        .width(312.dp)
                        .fillMaxHeight(),
                    onClick = { onCouponClick(coupon) },
                )
            } else {
                AccountCoupon(
                    coupon = coupon,
                    modifier = Modifier
                        .width(312.dp)
                        .fillMaxHeight(),
                    onClick = { onCouponClick(coupon) },
                )
            }
        }
    }
}

@Composable
fun PageTabs(
    selectedPage: AccountCouponsPageType,
    onPageTabClick: (AccountCouponsPageType) -> Unit,
) {
    // The index comes from the selectedPage parameter, not from the pager, so both the selected
    // tab and the indicator follow the caller's state.
    val selectedIndex = AccountCouponsPageType.entries.indexOf(selectedPage)
    // The transparent container and the empty divider leave only the tab labels and the moving
    // indicator drawn over the parent background.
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
    ) {
        AccountCouponsPageType.entries.forEachIndexed { index, page ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onPageTabClick(page) },
                text = { Text(text = stringResource(page.titleRes)) },
            )
        }
    }
}

@Composable
fun EmptyState(
    title: String,
    description: String,
) {
    // Modifier order matters here. The first padding is an outer margin outside the rounded
    // surface background, and the second padding insets the content within it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(AppColors.surface, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // title and description texts.
        Icon(
            painter = painterResource(R.drawable.ic_account_coupon),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The extra 16dp inset makes the description wrap narrower than the title above it.
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AppColors.textTertiary,
            textAlign = TextAlign.Center,
            style = AppTypography.body,
        )
    }
}

@Composable
fun PossibleCouponsPage(
    coupons: List<CouponUiModel>,
    onButtonClick: () -> Unit,
    onCouponClick: (CouponUiModel) -> Unit,
) {
    // Built like ActiveCouponsPage, but with different strings and no action button in the header
    // row.
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.account_coupons_possible_title),
                    color = AppColors.textPrimary,
                    style = AppTypography.title.copy(fontWeight = FontWeight.SemiBold),
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.account_coupons_possible_subtitle),
                    color = AppColors.textSecondary,
                    style = AppTypography.body,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        if (coupons.isNotEmpty()) {
            // The carousel reports scroll starts through onButtonClick, since this page has no
            // swipe callback of its own.
            CouponCarousel(
                coupons = coupons,
                onCouponClick = onCouponClick,
                onCouponSwipe = onButtonClick,
            )
        } else {
            EmptyState(
                title = stringResource(R.string.account_coupons_possible_empty_title),
                description = stringResource(R.string.account_coupons_possible_empty_description),
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}
