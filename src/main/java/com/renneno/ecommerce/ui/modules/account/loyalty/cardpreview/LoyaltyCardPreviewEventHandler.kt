/*
 * Maps each LoyaltyCardPreviewEvent from the preview screen to a view-model action. Retry calls
 * retry(), and every other event posts a navigation command through postCommand, the QR event only
 * conditionally. Personalization and QR use generated direction classes, while the remaining
 * destinations wrap plain action ids in ActionOnlyNavDirections.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview

import app.loyalty.ActionLoyaltyCardPreviewToLoyaltyCardPersonalization
import app.loyalty.ActionLoyaltyCardPreviewToLoyaltyCardQr
import loyalty.LoyaltyCardPreviewEvent
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import pl.com.renneno.ecommerce.R

/**
 * Implements the function type so it can be passed wherever a plain (LoyaltyCardPreviewEvent) ->
 * Unit callback is expected.
 */
class LoyaltyCardPreviewEventHandler(
    private val viewModel: LoyaltyCardPreviewViewModel,
) : (LoyaltyCardPreviewEvent) -> Unit {
    override fun invoke(event: LoyaltyCardPreviewEvent) {
        when (event) {
            LoyaltyCardPreviewEvent.Retry -> viewModel.retry()
            LoyaltyCardPreviewEvent.Personalization ->
                viewModel.postCommand(
                    ActionLoyaltyCardPreviewToLoyaltyCardPersonalization(),
                )

            // Reads the current state snapshot. A blank barcode, such as "" before loadDataBody
            // copies in the card number, posts nothing, so this path never opens the QR screen
            // with an empty code.
            LoyaltyCardPreviewEvent.ShowQr ->
                viewModel.stateFlow.value.barcode.takeIf { it.isNotBlank() }?.let { barcode ->
                    viewModel.postCommand(
                        ActionLoyaltyCardPreviewToLoyaltyCardQr(barcode),
                    )
                }

            // ActionOnlyNavDirections carries only the action id, so these destinations receive no
            // arguments.
            LoyaltyCardPreviewEvent.CouponGroups ->
                viewModel.postCommand(
                    NavigateAction(R.id.action_loyalty_cart_preview_to_coupon_groups),
                )

            LoyaltyCardPreviewEvent.OrderList ->
                viewModel.postCommand(
                    NavigateAction(R.id.action_loyalty_cart_preview_to_order_list),
                )

            LoyaltyCardPreviewEvent.BrileMexSearch ->
                viewModel.postCommand(
                    NavigateAction(R.id.action_loyalty_card_preview_to_fav_store_search),
                )

            LoyaltyCardPreviewEvent.ReceiptStart ->
                viewModel.postCommand(
                    NavigateAction(R.id.action_loyalty_card_preview_to_receipt_start),
                )

            LoyaltyCardPreviewEvent.Scanner ->
                viewModel.postCommand(
                    NavigateAction(R.id.action_loyalty_card_preview_to_scanner),
                )
        }
    }
}
