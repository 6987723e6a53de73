/*
 * Passes the banner item's data to that item's own onClick callback.
 */
package com.renneno.ecommerce.ui.common.viewholders

import g7.CategoryBannerItem

class TextBannerDetectorAction(private val item: CategoryBannerItem) : () -> Unit {
    override fun invoke() {
        item.onClick(item.data)
    }
}
