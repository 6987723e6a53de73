/*
 * Applies the selected reason to the item with the current SKU and picks the next screen: reason
 * selection again while any item still lacks a reason, otherwise shipping method or store.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason

import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnItemReason
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import app.rma.nav.ActionToReturnReason
import app.rma.returns.ActionToReturnShippingMethod
import app.rma.returns.ActionToReturnStore
import app.rma.returns.ReturnReasonUiModel

internal suspend fun ReturnSelectReasonViewModel.onReasonClicked(reason: ReturnReasonUiModel) {
    // Waits half a second before the reason is applied and a navigation command is posted.
    delay(500.milliseconds)

    val currentSku = args.currentSku
    val rmaReturnData = args.rmaReturnData
    // Update reason for matching item

    val data = rmaReturnData.copy(
        items = rmaReturnData.items?.map { item ->
            if (item.sku == currentSku) {
                return@map item.copy(
                    reason = RmaReturnItemReason(reason.reasonId, reason.reasonName)
                )
            }
            item
        }
    )

    // With items A (reason set) and B (no reason) this is true. A null or empty list gives false,
    // so the flow falls through to the store check.
    val itemsWithMissingReasons = data.items.let {
        !it.isNullOrEmpty() && it.any { item -> item.reason == null }
    }

    when {
        itemsWithMissingReasons -> postCommand(
            ActionToReturnReason(data)
        )

        // When isRmaByStore is false the flow goes to shipping method, and when it is true it goes
        // to store selection.
        !data.isRmaByStore -> postCommand(
            ActionToReturnShippingMethod(data)
        )

        else -> postCommand(
            ActionToReturnStore(data)
        )
    }
}
