/*
 * Emits the INITIAL paging update; the view model receiver is unused, hence the suppression.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import kotlinx.coroutines.flow.FlowCollector
import paging.PagingUpdate

@Suppress("UnusedReceiverParameter")
internal suspend fun ProductCategoryViewModel.emitProductDataMarker(collector: FlowCollector<PagingUpdate>) {
    collector.emit(PagingUpdate.INITIAL)
}
