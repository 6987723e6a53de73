/*
 * Feeds the paged coupon stream into the given collector, first emitting one empty page.
 */
package com.renneno.ecommerce.ui.modules.account.coupon

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

// Extension functions for CouponViewModel

internal suspend fun CouponViewModel.collectWearFairItems(collector: FlowCollector<PagingData<Any>>) {
    couponApi.couponsPaging(null).flow.onStart {
        // onStart runs before the pager's flow is collected, so the empty page always reaches the
        // collector ahead of any real page.
        emitWearFairItems()
    }.let { collector.emitAll(it) }
}
