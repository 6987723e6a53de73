package app.util

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Hosts the pages of a paged sheet (written from its caller, the product's details): [pagerContent] draws the page at an index. */
@Composable
fun BottomSheetHost(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pagerContent: @Composable (page: Int) -> Unit,
) {
    HorizontalPager(state = pagerState, modifier = modifier) { page -> pagerContent(page) }
}
