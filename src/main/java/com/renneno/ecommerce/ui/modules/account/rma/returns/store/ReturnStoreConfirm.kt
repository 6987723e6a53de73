/*
 * Submits an in-store return for the order and items in args, logs success analytics, and posts a
 * success command with the created RMA id; failures go to handleError.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.store

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update
import timber.log.Timber
import presentation.ActionToReturnStoreSuccess
import presentation.ReturnStoreViewModel

internal suspend fun ReturnStoreViewModel.confirmClicked(storeId: String) {
    try {
        // Null or empty items throw IllegalArgumentException, which is caught below and passed to
        // handleError without any repository call.
        require(!args.rmaReturnData.items.isNullOrEmpty()) { "RMA items cannot be null or empty" }
        val rmaId = rmaRepository.createInStoreRma(
            orderId = args.rmaReturnData.orderId,
            storeName = storeId,
            items = args.rmaReturnData.items
        ).id
        analytics.logRmaSuccess(args.rmaReturnData)
        postCommand(ActionToReturnStoreSuccess(rmaId))
    } catch (t: Throwable) {
        // Rethrows only when the running coroutine itself has been cancelled
        if (t is CancellationException) currentCoroutineContext().ensureActive()
        Timber.d(t)
        handleError(t)
    }
    // Runs after success or a handled failure, but not when cancellation was rethrown.
    state.update { it.copy(isLoading = false) }
}
