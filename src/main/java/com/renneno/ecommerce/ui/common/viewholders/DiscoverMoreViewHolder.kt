/*
 * Draws the Discover More block: an uppercased, centered title, an optional subtitle, a horizontal
 * pager of element cards and a page counter beneath it. DiscoverMoreContent owns the PagerState,
 * whose page count follows item.elements, and shares it with PageIndicator so the counter tracks
 * the visible page. Page changes are reported through onPageChanged, and taps on linked cards
 * through onItemClick with the tapped element. toDiscoverMoreUiModel builds the UI model from a
 * PageContainer, filling missing text with empty strings and a missing background with white.
 */
package com.renneno.ecommerce.ui.common.viewholders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import app.ui.DiscoverMoreUiModel
import theme.AppColors
import theme.AppTextStyles

private val elementCache = LinkedHashMap<Any?, Any?>()

@Composable
fun DiscoverMoreElement(element: PageElement, onItemClick: () -> Unit) {
    // Only elements with a link react to clicks
    val hasLink = !element.queryLink.isNullOrBlank()
    Card(
        modifier = Modifier.clickable(enabled = hasLink, onClick = onItemClick),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // The title is drawn only for linked elements, so a card without a link renders empty.
        if (hasLink) {
            Text(
                element.title.orEmpty(),
                color = AppColors.White,
            )
        }
    }
}

@Composable
fun DiscoverMoreContent(
    item: DiscoverMoreUiModel,
    onItemClick: (PageElement) -> Unit,
    modifier: Modifier = Modifier,
    initialPage: Int = 0,
    onPageChanged: (pageIndex: Int) -> Unit = {},
) {
    // The page count is a lambda read by the pager, so it follows the current size of
    // item.elements rather than a fixed snapshot.
    val state = rememberPagerState(initialPage = initialPage) { item.elements.size }
    // Reports every page the user settles on
    LaunchedEffect(state.currentPage) {
        // The effect restarts whenever currentPage changes, so the callback fires once with the
        // initial page and again after each page change.
        onPageChanged(state.currentPage)
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(item.background),
    ) {
        Text(
            text = item.title.uppercase(),
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            color = AppColors.Black,
            textAlign = TextAlign.Center,
            style = AppTextStyles.titleLarge.copy(fontWeight = FontWeight.Bold),
        )
        // The subtitle and its 16dp spacer appear only when the subtitle has non-whitespace text,
        // so an empty subtitle leaves no gap.
        if (item.subtitle.isNotBlank()) {
            Text(
                text = item.subtitle,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                color = AppColors.Black,
                textAlign = TextAlign.Center,
                style = AppTextStyles.bodyLarge,
            )
            Spacer(Modifier.height(16.dp))
        }
        HorizontalPager(
            state = state,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .height(424.dp),
        ) { page ->
            val element = item.elements[page] as PageElement
            DiscoverMoreElement(element) { onItemClick(element) }
        }
        Spacer(Modifier.height(16.dp))
        PageIndicator(state = state)
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
fun PageIndicator(
    state: PagerState,
) {
    if (state.pageCount > 1) {
        // wrapContentWidth after fillMaxWidth shrinks the pill to its text and centers it across
        // the full width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .wrapContentWidth()
                .background(AppColors.Black, RoundedCornerShape(40.dp))
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The counter is one-based. For example, currentPage 0 with 3 pages shows "1/3".
            Text(
                text = "${state.currentPage + 1}/${state.pageCount}",
                color = AppColors.White,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp,
                ),
            )
        }
    }
}

fun PageContainer.toDiscoverMoreUiModel(): DiscoverMoreUiModel {
    return DiscoverMoreUiModel(
        title = title.orEmpty(),
        subtitle = subtitle.orEmpty(),
        background = backgroundColor.takeIf { it != null && it != 0 }?.let { Color(it) } ?: AppColors.White,
        elements = elements,
    )
}
