package com.renneno.ecommerce.ui.modules.elrinia.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.events.Identifiable
import app.events.RennenoEventDetailsUiState
import app.ui.support.LazyItemProvider

/** The event details' sizes. */
object RennenoTheme {
    val dimens = Dimens()

    /** [scrollFooterOffset]: the room under the list's last row, clear of the bottom bar. */
    class Dimens(val scrollFooterOffset: androidx.compose.ui.unit.Dp = 80.dp)
}

/** The list item that [DynamicList] draws an entry in. */
val LocalLazyItemProvider = staticCompositionLocalOf<LazyItemProvider> { error("No list item") }

/** The screen's top bar: the title of [model], if any, and the share button ([onItemClick]). */
@Composable
fun TopBar(model: String?, onItemClick: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(model.orEmpty(), Modifier.weight(1f))
        IconButton(onClick = onItemClick) { Icon(Icons.Filled.Share, contentDescription = null) }
    }
}

/**
 * The event once loaded ([content]); while it loads, a progress indicator; a load that failed (no event, not loading)
 * offers [onRetry].
 */
@Composable
fun ResponseView(
    responseModel: RennenoEventDetailsUiState,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (RennenoEventDetailsUiState) -> Unit,
) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        when {
            responseModel.event != null -> content(responseModel)
            responseModel.isLoading -> CircularProgressIndicator()
            else -> IconButton(onClick = onRetry) { Icon(Icons.Filled.Refresh, contentDescription = null) }
        }
    }
}

/** The rows of [model] in their order, each drawn by [itemContent] with its list item at hand. */
@Composable
fun DynamicList(
    modifier: Modifier = Modifier,
    model: List<Identifiable>,
    contentPadding: PaddingValues = PaddingValues(),
    itemContent: @Composable (Identifiable) -> Unit,
) {
    LazyColumn(modifier, contentPadding = contentPadding) {
        items(model, key = { it.id }) { item ->
            CompositionLocalProvider(LocalLazyItemProvider provides LazyItemProvider(this)) { itemContent(item) }
        }
    }
}
