/*
 * Turns a coupon group tab tap into a selection callback, then an animated pager scroll to that
 * group's page.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.list

import androidx.compose.foundation.pager.PagerState
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GroupTabSelectionHandler(
    private val coroutineScope: CoroutineScope,
    private val onGroupSelected: (CouponGroupType) -> Unit,
    private val pagerState: PagerState,
) : (CouponGroupType) -> Unit {
    override fun invoke(type: CouponGroupType) {
        // Runs synchronously, before the scroll animation starts.
        onGroupSelected(type)
        coroutineScope.launch {
            // The page index is the type's position in the enum's declaration order, so pager
            // pages must follow that order.
            pagerState.animateScrollToPage(CouponGroupType.entries.indexOf(type))
        }
    }
}
