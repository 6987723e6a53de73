/*
 * Loads the returns history by fetching in-store returns and online returns concurrently. In-store
 * returns are fetched only when the config enables them. Both kinds are mapped to one UI item
 * model and written into the view model's state together with an initial page. Any exception goes
 * to the view model's coroutine handler, and the loading flag is cleared however the load ends.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history

import com.renneno.ecommerce.data.api.models.InStoreRmaItem
import java.time.ZoneId
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import app.ui.compose2.RmaHistoryItemUiModel

class RmaHistoryLoadDataBlock(private val viewModel: RmaHistoryViewModel) {

    suspend operator fun invoke() {
        try {
            // coroutineScope makes a failure in either async cancel the other and rethrow here, so
            // it reaches the catch below.
            coroutineScope {
                val inStoreRmasDeferred = async {
                    if (!viewModel.configManager.isInStoreRmaEnabled()) {
                        // A null result here is turned into an empty list by orEmpty when awaited.
                        return@async null
                    }
                    viewModel.rmaRepository
                        .getInStoreRmas()
                        .map { rma ->
                            RmaHistoryItemUiModel(
                                id = rma.id,
                                incrementId = rma.incrementId,
                                status = rma.statusInfo.name,
                                createdAt = rma.createdAt,
                                isInStoreRma = true,
                                images = rma.items.map(InStoreRmaItem::imageUrl),
                            )
                        }
                }
                // Unlike in-store dates, online dates are zoned with the device's default zone.
                // Images come from the first order only and are null when there are no orders.
                val inAppRmasDeferred = async {
                    viewModel.rmaRepository
                        .getOnlineRmas()
                        .map { rma ->
                            RmaHistoryItemUiModel(
                                id = rma.id,
                                incrementId = rma.incrementId,
                                status = rma.statusInfo.name,
                                createdAt = rma.createdAt.atZone(ZoneId.systemDefault()),
                                isInStoreRma = false,
                                images = rma.orders
                                    .firstOrNull()
                                    ?.items
                                    ?.map { it.imageUrl },
                            )
                        }
                }

                val inStoreRmas = inStoreRmasDeferred.await().orEmpty()
                val inAppRmas = inAppRmasDeferred.await()

                viewModel.state.update {
                    it.copy(
                        inStoreItems = inStoreRmas,
                        inAppItems = inAppRmas,
                        currentPage = when {
                            // A page is chosen only when both lists have entries, e.g. 2 in-store
                            // and 0 online gives null.
                            inAppRmas.isNotEmpty() && inStoreRmas.isNotEmpty() -> RmaHistoryPageType.IN_APP
                            else -> null
                        },
                    )
                }
            }
        } catch (e: Exception) {
            viewModel.handleCoroutineException(e)
        } finally {
            // Runs after success and after the catch, so isLoading is reset either way.
            viewModel.state.update { it.copy(isLoading = false) }
        }
    }
}
