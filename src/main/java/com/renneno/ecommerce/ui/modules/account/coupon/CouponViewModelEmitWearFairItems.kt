package com.renneno.ecommerce.ui.modules.account.coupon

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

// Emits an empty page before the paged coupons arrive
internal suspend fun <T : Any> FlowCollector<PagingData<T>>.emitWearFairItems() {
    // Gives collectors a defined empty state before any page loads.
    emit(PagingData.empty())
}
