/*
 * Lays children out in a line, in the given orientation, sized so that each page is narrower than
 * the list itself.
 */
package com.renneno.ecommerce.ui.modules.account.coupon

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CouponCarouselLayoutManager(
    orientation: Int
) : LinearLayoutManager(null, orientation, false) {

    // Every item takes 84% of the layout manager's width
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams) =
        lp.apply { width = (this@CouponCarouselLayoutManager.width * 0.84).toInt() }.run { true }
}
