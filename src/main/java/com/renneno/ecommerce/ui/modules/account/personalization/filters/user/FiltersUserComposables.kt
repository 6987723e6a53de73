package com.renneno.ecommerce.ui.modules.account.personalization.filters.user

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.personalization.filters.BackClicked
import app.personalization.filters.FiltersUserEvent
import components.Toolbar
import theme.AppColors
import theme.AppTextStyles

/** The user filters' top bar: the back arrow (declared nowhere; written from the screen's call). */
@Composable
internal fun DefaultBackTopBar(onEvent: (FiltersUserEvent) -> Unit) = Toolbar(onBackClick = { onEvent(BackClicked) })

/**
 * The steps' path ("All / Filter"), the last one in bold (declared nowhere; written from the screen's call); with
 * clicks off the items are plain texts.
 */
@Composable
internal fun Breadcrumbs(
    modifier: Modifier,
    breadcrumbsItems: List<String>,
    isBreadcrumbClickEnabled: Boolean,
    breadcrumbsItemLastText: String,
) {
    Row(modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        breadcrumbsItems.forEachIndexed { index, item ->
            if (index > 0) Text("/", style = AppTextStyles.bodyMedium, color = AppColors.Secondary)
            val last = item == breadcrumbsItemLastText
            Text(
                item,
                style = if (last) AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold) else AppTextStyles.bodyMedium,
                color = if (last) AppColors.Black else AppColors.Secondary,
            )
        }
    }
}
