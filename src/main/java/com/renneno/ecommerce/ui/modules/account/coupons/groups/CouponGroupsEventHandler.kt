/*
 * Turns each coupon-groups screen event into a view-model action: RetryClicked calls retry, and
 * the other events handled here post a command built either from the event itself or from data the
 * view model already holds. The handler is a plain function object, so the screen can take it as
 * its event callback. Coupon and promotional-activity clicks read their data from the view model
 * and return silently when it is missing, so they only navigate once that data has been loaded.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.groups

import com.renneno.ecommerce.ui.modules.account.coupons.CouponType
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListNavArgs
import app.compose.lambdas.toUiModel as couponToUiModel
import app.compose.lambdas.toUiModel as promotionToUiModel
import app.coupon2.CouponClicked
import app.coupon2.CouponGroupClicked
import coupongroups.CouponGroupsEvent
import app.coupon2.ActionCouponGroupsToCouponDetails as CouponGroupsToCouponDetails
import app.coupon2.CouponGroupsToCouponListAction as CouponGroupsToCouponList
import app.coupon2.CouponGroupsToCouponScannerAction as CouponGroupsToCouponScanner
import app.coupon2.ActionCouponGroupsToProductCard as CouponGroupsToProductCard
import app.coupon2.ActionCouponGroupsToDrasaRio as CouponGroupsToDrasaRio
import coupongroups.CouponScannerClicked
import app.coupon2.ProductAddToCartClicked
import app.coupon2.ProductClicked
import coupongroups.PromotionalActivityClicked
import coupongroups.RetryClicked
import app.mappers.toCouponType

internal class CouponGroupsEventHandler(
    private val viewModel: CouponGroupsViewModel,
) : (CouponGroupsEvent) -> Unit {
    override fun invoke(event: CouponGroupsEvent) {
        when (event) {
            RetryClicked -> {
                viewModel.retry()
            }
            is CouponClicked -> {
                // Searches the view model's groups for the clicked id; a null groups value or no
                // match ends the click without posting any command.
                val coupon = viewModel.groups?.find { it.id == event.couponId } ?: return
                // A regular coupon passes its code as the barcode and no promotional activity, the
                // mirror image of the activity branch below.
                val navArgs = CouponDetailsNavArgs(
                    barcode = coupon.code,
                    coupon = coupon.couponToUiModel(),
                    couponType = coupon.toCouponType(),
                    promotionalActivity = null,
                )
                viewModel.postCommand(
                    CouponGroupsToCouponDetails(navArgs),
                )
            }
            is CouponGroupClicked -> {
                // Only the group type is passed to the list screen.
                val navArgs = CouponListNavArgs(event.groupType)
                viewModel.postCommand(
                    CouponGroupsToCouponList(navArgs),
                )
            }
            CouponScannerClicked -> {
                viewModel.postCommand(
                    CouponGroupsToCouponScanner(),
                )
            }
            PromotionalActivityClicked -> {
                // Ignored when the view model holds no promotional activity.
                val activity = viewModel.promotionalActivity ?: return
                // The type is fixed to ACTIVITY rather than derived from the item, and the same
                // details destination as a coupon click is reused.
                val navArgs = CouponDetailsNavArgs(
                    coupon = activity.promotionToUiModel(),
                    couponType = CouponType.ACTIVITY,
                    promotionalActivity = activity,
                    barcode = null,
                )
                viewModel.postCommand(
                    CouponGroupsToCouponDetails(navArgs),
                )
            }
            is ProductClicked -> {
                // The product card receives only the SKU, while add-to-cart below passes the whole
                // product.
                viewModel.postCommand(
                    CouponGroupsToProductCard(event.product.sku),
                )
            }
            is ProductAddToCartClicked -> {
                viewModel.postCommand(
                    CouponGroupsToDrasaRio(event.product),
                )
            }
        }
    }
}
