/*
 * Shows a product's details by collecting the view model's UI state and passing it, with the view
 * model's event handler, to a stateless content composable. When the state has pages and a
 * selected page, the content shows a scrollable tab row above a pager hosted in BottomSheetHost. A
 * loading overlay sits on top while state.isLoading is true. A tab click sends PageSelected and
 * also launches a pager scroll. A LaunchedEffect hands the pager state, the UI state and the
 * handler to collectCurrentPage.
 */
package com.renneno.ecommerce.ui.modules.product.card.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import kotlinx.coroutines.launch
import app.ui.productdetails.PageSelected
import app.ui.productdetails.ProductDetailsEvent
import app.ui.productdetails.ProductDetailsUiState
import theme.AppColors
import app.util.BottomSheetHost

@Composable
fun ProductDetailsTabs(
    pageTypes: List<ProductDetailsPageType>,
    selectedPage: ProductDetailsPageType,
    onPageSelected: (ProductDetailsPageType) -> Unit,
) {
    // If selectedPage is not in pageTypes, indexOf gives -1 and no Tab below is marked selected.
    val selectedTabIndex = pageTypes.indexOf(selectedPage)
    Column {
        PrimaryScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = Modifier.fillMaxWidth().padding(top = 18.dp),
            containerColor = AppColors.White,
            contentColor = AppColors.Text,
            edgePadding = 12.dp,
            indicator = {
                TabRowDefaults.PrimaryIndicator(
                    Modifier.tabIndicatorOffset(selectedTabIndex, matchContentSize = false),
                )
            },
            divider = {},
        ) {
            // Tabs follow the order of pageTypes, so a tab's index is what gets compared with
            // selectedTabIndex, while a click reports the page type itself.
            pageTypes.forEachIndexed { index, pageType ->
                Tab(
                    selected = (index == selectedTabIndex),
                    onClick = { onPageSelected(pageType) },
                    text = { Text(stringResource(pageType.title)) },
                )
            }
        }
        // The row's own divider is set to an empty lambda, so this 1 dp line is the only separator
        // under the tabs.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = AppColors.Divider,
        )
    }
}

@Composable
fun ProductDetailsContent(
    state: ProductDetailsUiState,
    onEvent: (ProductDetailsEvent) -> Unit,
) {
    Scaffold(
        topBar = { ProductDetailsTopBar(onEvent) },
        containerColor = AppColors.White,
    ) { innerPaddings ->
        Box(Modifier.fillMaxSize().padding(innerPaddings)) {
            // Tabs and pager appear only when availablePages is non-empty and selectedPage is
            // non-null; otherwise the box holds just the optional overlay.
            state.availablePages.takeIf { it.isNotEmpty() }?.let { pages ->
                state.selectedPage?.let { selectedPage ->
                    Column(Modifier.fillMaxSize()) {
                        val coroutineScope = rememberCoroutineScope()

                        // initialPage applies only when the pager state is first created; for
                        // example, pages [A, B, C] with B selected opens on page 1.
                        val pagerState = rememberPagerState(
                            initialPage = pages.indexOf(selectedPage),
                            pageCount = { state.availablePages.size },
                        )

                        // Keyed on pagerState, the effect starts once per pager state and keeps
                        // the state value captured when it launched.
                        LaunchedEffect(pagerState) { collectCurrentPage(pagerState, state, onEvent) }

                        // The click sends the event first, then scrolls in a scope that is
                        // cancelled when this composable leaves composition.
                        ProductDetailsTabs(
                            pageTypes = pages,
                            selectedPage = selectedPage,
                            onPageSelected = { pageType ->
                                onEvent(PageSelected(pageType))
                                coroutineScope.launch { scrollToPage(pagerState, state, pageType) }
                            },
                        )

                        BottomSheetHost(
                            pagerState = pagerState,
                            modifier = Modifier.weight(1f),
                            pagerContent = { pagerItem(state, onEvent, it) },
                        )
                    }
                }
            }

            // Drawn after the pager inside the Box, the overlay sits above it.
            if (state.isLoading) {
                ProgressOverlay()
            }
        }
    }
}

@Composable
fun ProductDetailsScreen(viewModel: ProductDetailsViewModel) {
    // Collection runs only while the lifecycle is at least STARTED, and each new value recomposes
    // the screen.
    val state by viewModel.uiStateWrapper.collectAsStateWithLifecycle()
    ProductDetailsContent(state, viewModel::handleEvent)
}
