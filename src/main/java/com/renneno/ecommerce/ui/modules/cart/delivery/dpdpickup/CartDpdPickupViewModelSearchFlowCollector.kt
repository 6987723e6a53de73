/*
 * Turns an RxJava stream of search text into a flow that searches pickup points and shows each
 * result.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.dpdpickup

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx3.asFlow
import kotlin.time.Duration.Companion.milliseconds

@FlowPreview
internal suspend fun CartDpdPickupViewModel.initializeSearchStream(searchSource: Observable<String>) {
    // Only text left unchanged for 500 ms is searched; a failed search is reported, then dropped
    // by mapNotNull, so the stream keeps running.
    searchSource.asFlow()
        .debounce(500.milliseconds)
        .mapNotNull { runCatching { repository.searchPoints(it) }.onFailure(::handleError).getOrNull() }
        .collectLatest { onSearchPointsReceived(it) }
}
