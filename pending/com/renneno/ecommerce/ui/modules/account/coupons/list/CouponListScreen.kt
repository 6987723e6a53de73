package com.renneno.ecommerce.ui.modules.account.coupons.list

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.update

import app.account.coupons.ActionCouponListToCouponDetails
import app.account.coupons.ActionCouponListToObdeRioStart
import app.account.coupons.CouponClicked
import app.account.coupons.CouponGroupTabClicked
import couponlist.CouponListEvent
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs

import mappers.toUiModel
import coupontypes.toCouponType

/**
 * A click is ignored when groups is still null or holds no coupon with that id.
 */
private fun CouponListViewModel.handleCouponListEvent(
    event: CouponListEvent
) {
    when (event) {
        CouponListEvent.Retry -> retry()
        is CouponClicked -> groups?.firstOrNull { it.id == event.couponId }?.let {
            postCommand(
                ActionCouponListToCouponDetails(
                    CouponDetailsNavArgs(
                        it.code,
                        it.toUiModel(),
                        it.toCouponType(),
                        null
                    )
                )
            )
        }

        is CouponGroupTabClicked -> mutableUiState.update {
            // Only the selected tab changes; coupon lists already in the state stay as they are.
            it.copy(
                selectedGroupType = event.groupType
            )
        }

        CouponListEvent.MergeCoupons -> postCommand(ActionCouponListToObdeRioStart())
    }
}

/**
 * The page index is the enum's declaration order, so reordering CouponGroupType entries moves
 * which page each tab opens.
 */
private suspend fun PagerState.scrollToGroupTab(groupType: CouponGroupType) {
    scrollToPage(CouponGroupType.entries.indexOf(groupType))
}
