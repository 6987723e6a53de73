package com.renneno.ecommerce.ui.modules.account.welbenix.coupons

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

// Each refresh signal restarts paging from a new pager
@OptIn(ExperimentalCoroutinesApi::class)
internal fun WelbeNixCouponsViewModel.couponsFlow(refreshTrigger: Flow<Unit>) =
    refreshTrigger.flatMapLatest {
        // flatMapLatest cancels the previous pager's collection, so stale pages never follow a
        // newer refresh.
        couponApi.getCouponsPager("default").emitCoupons()
    }
