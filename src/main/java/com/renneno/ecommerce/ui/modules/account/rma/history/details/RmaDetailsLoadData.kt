/*
 * Loads one return's details into the details view model's state. The navigation argument
 * isInStoreRma picks which repository call to make. Date, price, items, delivery data and
 * resolution are then derived from the response and written in one update. Any exception goes to
 * handleCoroutineException, and the finally block clears the loading flag whether the load worked
 * or not.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history.details

import app.analytics3.PriceFormatter
import kotlinx.coroutines.flow.update

internal suspend fun RmaDetailsViewModel.loadData() {
    try {
        val navArgs = args
        val details = if (navArgs.isInStoreRma) {
            rmaRepository.getInStoreRmaDetails(orderId = navArgs.rmaId)
        } else {
            rmaRepository.getOnlineRmaDetails(orderId = navArgs.rmaId)
        }
        val firstOrder = details.orders?.firstOrNull()

        val createdDate = details.createdAt?.toLocalDate()

        // Uses the first order's grandTotal as given; only when that is missing is
        // priceIncludingTax formatted. If both are null, price stays null.
        val price = firstOrder?.grandTotal ?: details.priceIncludingTax?.let { priceValue ->
            PriceFormatter.format(priceValue)
        }

        val items = details.toOrderItems()

        val detailsUi = details.toDetailsUi()

        // The resolution is only shown for RMAs of type 1
        val resolution = if (details.typeId?.toIntOrNull() == 1) {
            details.orders?.firstOrNull()
                ?.items
                ?.firstOrNull()
                ?.resolution?.takeIf { it.isNotBlank() }
        } else {
            null
        }

        // All fields change in one copy, so collectors never see a partly filled screen.
        state.update {
            it.copy(
                incrementId = details.incrementId,
                date = createdDate,
                status = details.status?.name,
                price = price,
                products = items,
                claimResolution = resolution,
                delivery = detailsUi
            )
        }
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        // Runs after both success and a caught error, so the loader never stays on.
        state.update { it.copy(isLoading = false) }
    }
}
