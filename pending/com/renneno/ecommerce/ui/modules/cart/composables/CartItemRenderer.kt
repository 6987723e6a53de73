/*
 * Hosts XML-based cart rows inside Compose: each function hands an inflater object and an update
 * callback to AndroidViewBinding. The callback is a MultiLambda built with selector 9 or 10 plus
 * the row's data, and remember rebuilds it only when either of its two inputs changes.
 */
package com.renneno.ecommerce.ui.modules.cart.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.cart6.Item
import app.cart6.TextBanner
import app.swipe.SwipeStateRegistry
import app.ui.MultiLambda

object CartItemRenderer {
    @JvmStatic
    @Composable
    fun showCartItemProduct(item: Item, revealBinderHelper: SwipeStateRegistry, modifier: Modifier) =
        AndroidViewBinding(CartItemProductInflater, modifier,
            remember(revealBinderHelper, item) { MultiLambda(9, revealBinderHelper, item) })

    @JvmStatic
    @Composable
    fun showCartItemTextBanner(
        item: TextBanner, bannerRotationTimers: Map<*, *>, modifier: Modifier,
    ) = AndroidViewBinding(
        CartItemTextBannerInflater, modifier,
        remember(bannerRotationTimers, item) {
            MultiLambda(10, bannerRotationTimers, item)
        },
    )
}
