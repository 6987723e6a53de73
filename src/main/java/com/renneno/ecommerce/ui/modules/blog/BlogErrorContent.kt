/*
 * Renders a retry button centered in a box 70% of the parent list's height; tapping it asks the
 * paging items to retry.
 */
package com.renneno.ecommerce.ui.modules.blog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.ElevatedButton
import androidx.paging.compose.LazyPagingItems
import pl.com.renneno.ecommerce.R
import java.util.Locale

@Composable
internal fun LazyItemScope.BlogErrorContent(pagingItems: LazyPagingItems<*>) {
    // fillParentMaxHeight is available only inside LazyItemScope, which is why this function
    // extends it.
    Box(modifier = Modifier.fillParentMaxHeight(0.7f), contentAlignment = Alignment.Center) {
        ElevatedButton(
            text = stringResource(id = R.string.generic_error_button).uppercase(Locale.ROOT),
            onClick = pagingItems::retry,
            shape = RectangleShape,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
        )
    }
}
