package com.renneno.ecommerce.ui.common.viewholders

import app.ui.pagecontainer.ProductCarouselItem

// Default callback that ignores the item.
object ProductCarouselBindAction : (ProductCarouselItem) -> Unit {
    override fun invoke(item: ProductCarouselItem) {}
}
