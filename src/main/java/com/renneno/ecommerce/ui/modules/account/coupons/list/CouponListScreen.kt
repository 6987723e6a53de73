/*
 * Renders the coupon list as a tab row plus a horizontal pager with one page per CouponGroupType,
 * in enum declaration order. CouponListScreen collects the view model's uiState and passes a
 * private event handler down. Clicks and tab taps become CouponListEvent values that update the
 * selected group, post navigation commands or retry. Each page shows that group's coupons or an
 * empty placeholder, with an optional merge button.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.list

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.update

import app.account.coupons.ActionCouponListToCouponDetails
import app.account.coupons.ActionCouponListToObdeRioStart
import app.account.coupons.CouponClicked
import app.account.coupons.CouponGroupTabClicked
import app.account.coupons.CouponListUiState
import couponlist.CouponListEvent
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs

import app.compose.lambdas.toUiModel
import app.mappers.toCouponType
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel as Coupon
import com.renneno.ecommerce.ui.components.CouponItem
import buttons.PrimaryButton
import theme.AppColors
import theme.AppTypography
import pl.com.renneno.ecommerce.R

/**
 * Runs on the view model, so it reads groups and writes mutableUiState directly; every branch
 * either changes state, posts a navigation command or goes back.
 */
private fun CouponListViewModel.handleCouponListEvent(
    event: CouponListEvent
) {
    when (event) {
        CouponListEvent.Retry -> retry()
        is CouponClicked -> groups?.firstOrNull { it.id == event.couponId }?.let {
            postCommand(
                ActionCouponListToCouponDetails(
                    CouponDetailsNavArgs(
                        it.code,
                        it.toUiModel(),
                        it.toCouponType(),
                        null
                    )
                )
            )
        }

        is CouponGroupTabClicked -> mutableUiState.update {
            // Only the selected type changes; the tab row reads it on the next recomposition.
            it.copy(
                selectedGroupType = event.groupType
            )
        }

        // Opens the merge flow; the merge result comes back through the fragment's result
        // listener.
        CouponListEvent.MergeCoupons -> postCommand(ActionCouponListToObdeRioStart())

        CouponListEvent.BackClick -> navigateBack()
    }
}

/**
 * Page index equals the type's position in entries, the same mapping the pager and the tab row
 * use.
 */
private suspend fun PagerState.scrollToGroupTab(groupType: CouponGroupType) {
    scrollToPage(CouponGroupType.entries.indexOf(groupType))
}

@Composable
internal fun CouponListScreen(
    viewModel: CouponListViewModel
) {
    // Lifecycle-aware collection stops reading the flow while the screen is below the started
    // state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    CouponListContent(
        state = state,
        onEvent = viewModel::handleCouponListEvent
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CouponListContent(
    state: CouponListUiState,
    onEvent: (CouponListEvent) -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = { onEvent(CouponListEvent.BackClick) }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        containerColor = AppColors.Swatch3
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // With no grouped map, the flat list is placed under the selected type, so that tab's
            // page shows every coupon and the other pages show the empty placeholder. Example:
            // selected NORMAL with 3 coupons gives {NORMAL: 3 coupons}.
            GroupTabsWithPager(
                couponsByGroup = state.groupedCoupons ?: mapOf(state.selectedGroupType to state.coupons.orEmpty()),
                selectedGroupType = state.selectedGroupType,
                isMergeEnabled = state.isMergeEnabled,
                onGroupSelected = { onEvent(CouponGroupTabClicked(it)) },
                onCouponClick = { onEvent(CouponClicked(it.id)) },
                onMergeClick = { onEvent(CouponListEvent.MergeCoupons) }
            )
        }
    }
}

@Composable
fun CouponListBody(
    coupons: List<Coupon>,
    isMergeEnabled: Boolean,
    onCouponClick: (Coupon) -> Unit,
    onMergeClick: () -> Unit,
) {
    Column {
        // With no coupons the merge button is hidden even when merge is enabled.
        if (coupons.isEmpty()) {
            EmptyCouponsPlaceholder()
        } else {
            // weight(1f) lets the list take the remaining height so the merge button stays below
            // it at the bottom.
            CouponList(
                coupons = coupons,
                onCouponClick = onCouponClick,
                modifier = Modifier.weight(1f)
            )
            if (isMergeEnabled) {
                PrimaryButton(
                    text = stringResource(R.string.cart_coupons_merge).uppercase(),
                    onClick = onMergeClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.Background, RectangleShape)
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                )
            }
        }
    }
}

@Composable
fun EmptyCouponsPlaceholder() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp)
    ) {
        Column(modifier = Modifier.align(Alignment.Center)) {
            // 40.dp is turned into sp with the current density, which keeps the icon's size in dp
            // regardless of the user's font scale.
            Text(
                "\uD83C\uDFF7\uFE0F",
                modifier = Modifier.fillMaxWidth(),
                fontSize = with(LocalDensity.current) { 40.dp.toSp() },
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(24.dp))
            Text(
                stringResource(R.string.coupon_list_empty_title).uppercase(),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.Black,
                textAlign = TextAlign.Center,
                style = AppTypography.Title.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(R.string.account_coupons_active_empty_description),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.Swatch28,
                textAlign = TextAlign.Center,
                style = AppTypography.Body
            )
        }
    }
}

/**
 * Lazy, so only visible coupons are composed; items get 8.dp gaps and 16/24.dp padding around the
 * content.
 */
@Composable
fun CouponList(
    coupons: List<Coupon>,
    onCouponClick: (Coupon) -> Unit,
    modifier: Modifier,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(coupons) { coupon ->
            CouponItem(coupon = coupon, onClick = onCouponClick)
        }
    }
}

@Composable
fun CouponGroupTab(type: CouponGroupType, onGroupSelected: (CouponGroupType) -> Unit) {
    // Position of the type in entries; every enum value is in entries, so the index is never -1
    // and tabPositions[selectedIndex] is in range.
    val selectedIndex = CouponGroupType.entries.indexOf(type)
    TabRow(
        selectedTabIndex = selectedIndex,
        containerColor = Color.Transparent,
        contentColor = AppColors.Black,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[selectedIndex]) }
            )
        },
        divider = {}
    ) {
        // One tab per enum constant, labelled with the constant's name and in the same order as
        // the pager pages, so a tab index is also a page index.
        CouponGroupType.entries.forEachIndexed { index, groupType ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onGroupSelected(groupType) },
                text = { Text(groupType.name) }
            )
        }
    }
}

/**
 * Tabs and pages share CouponGroupType.entries as their index space; the tab row follows
 * selectedGroupType while the pager keeps its own remembered position.
 */
@Composable
fun GroupTabsWithPager(
    couponsByGroup: Map<CouponGroupType, List<Coupon>>,
    selectedGroupType: CouponGroupType,
    isMergeEnabled: Boolean,
    onGroupSelected: (CouponGroupType) -> Unit,
    onCouponClick: (Coupon) -> Unit,
    onMergeClick: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Page count equals the number of group types. initialPage only applies when the state is
    // first created, so later changes to selectedGroupType do not move the pager by themselves.
    val pagerState = rememberPagerState(
        initialPage = CouponGroupType.entries.indexOf(selectedGroupType)
    ) { CouponGroupType.entries.size }
    Column(modifier = Modifier.fillMaxSize()) {
        // Keyed on all three inputs so a new handler is made only when the scope, callback or
        // pager state changes; it is passed where a function taking a CouponGroupType is expected.
        val tabSelectionHandler = remember(coroutineScope, onGroupSelected, pagerState) {
            GroupTabSelectionHandler(coroutineScope, onGroupSelected, pagerState)
        }
        CouponGroupTab(type = selectedGroupType, onGroupSelected = tabSelectionHandler)
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.background(AppColors.Background, RectangleShape),
            verticalAlignment = Alignment.Top
        ) { page ->
            val groupType = CouponGroupType.entries[page]
            // A group missing from the map gets an empty list and so the placeholder;
            // isMergeEnabled is the same for every page.
            CouponListBody(
                coupons = couponsByGroup[groupType].orEmpty(),
                isMergeEnabled = isMergeEnabled,
                onCouponClick = onCouponClick,
                onMergeClick = onMergeClick
            )
        }
    }
}
