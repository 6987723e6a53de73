/*
 * Renders a stylization block by inflating ItemStylizationBinding inside Compose and rebinding it
 * on every update. It also provides a data-binding adapter that loads a page element's image into
 * an ImageView. The composable remembers its adapter and snap helper so recompositions reuse them,
 * while the bitmapId attribute picks which element's image URL Coil loads.
 */
package com.renneno.ecommerce.ui.common.viewholders

import ui.pagecontainer.StylizationPageAdapter
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.databinding.BindingAdapter
import coil3.load
import coil3.request.crossfade
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.databinding.ItemStylizationBinding
import app.ui.StylizationUiModel
import widgets.StylizationSnapHelper

private val imageCache = LinkedHashMap<Any?, Any?>()
private val stylizationCache = LinkedHashMap<Any?, Any?>()

@Composable
fun StylizationContent(
    item: StylizationUiModel,
    onShowAllClick: (StylizationPageItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Wraps the item in a State that always holds the latest value, so bind receives current data
    // even from callbacks created earlier.
    val stylizationItem = rememberUpdatedState(item)
    val separatorViewModeCache = remember { StylizationPageAdapter() }
    val snapHelper = remember { StylizationSnapHelper() }
    AndroidViewBinding(
        factory = ItemStylizationBinding::inflate,
        modifier = modifier,
        update = {
            bind(item, separatorViewModeCache, snapHelper, stylizationItem, onShowAllClick)
        },
    )
}

@BindingAdapter("bitmapId", "images")
fun ImageView.loadElementImage(bitmapId: Any?, elements: List<PageElement>) {
    // Any value whose text parses as an Int is accepted, so 12 and "12" both match element id 12;
    // null or non-numeric input returns without loading anything.
    val id = bitmapId?.toString()?.toIntOrNull() ?: return
    val image = elements.firstOrNull { it.id == id }
        ?.imageRes
        ?.url
    load(image) {
        crossfade(true)
    }
}
