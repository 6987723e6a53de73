/*
 * Callback that moves the wrapped ViewPager2 to the given page index with a smooth-scroll
 * animation.
 */
package com.renneno.ecommerce.ui.modules.product.viewholders

import androidx.viewpager2.widget.ViewPager2

internal class ProductGalleryPageSelector(private val pager: ViewPager2) : (Int) -> Unit {
    override fun invoke(pageNumber: Int) {
        pager.setCurrentItem(pageNumber, true)
    }
}
