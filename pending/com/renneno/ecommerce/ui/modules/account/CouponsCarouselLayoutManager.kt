/*
 * Horizontal layout manager for the coupon list that narrows each item whenever there are two or
 * more coupons.
 */
package com.renneno.ecommerce.ui.modules.account

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CouponsCarouselLayoutManager(
    private val coupons: List<*>,
) : LinearLayoutManager(null, HORIZONTAL, false) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        if (coupons.size > 1) {
            // For example, a width of 1000 px gives items 920 px wide.
            lp.width = (0.92 * width).toInt()
        }
        return true
    }
}
