/*
 * Loads the coupon screen: fetches coupons and the loyalty-card flag, and when coupons exist it
 * also stores them, looks up a refer-a-friend promotional activity and builds grouped UI models.
 * Each outcome is written into the view model's mutable state, exceptions go to
 * handleCoroutineException, and the finally block clears the loading flag in every case.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.groups

import com.renneno.ecommerce.data.api.models.PromotionalActivityType
import coupongroups.toCouponGroupType
import kotlinx.coroutines.flow.update
import app.compose.lambdas.toUiModel as getUiModel
import app.coupon2.CouponGroupUiModel
import com.renneno.ecommerce.ui.modules.account.isLoyaltyCardVisible

internal suspend fun CouponGroupsViewModel.loadData() {
    try {
        val coupons = welbeNixRepository.getCoupons()
        val isUserGuest = configManager.isLoyaltyCardVisible()

        // An empty list skips the promotional-activity lookup, so isReferFriendVisible keeps its
        // previous value.
        if (coupons.isEmpty()) {
            mutableState.update {
                it.copy(
                    couponGroups = emptyList(),
                    isLoyaltyCardVisible = isUserGuest,
                )
            }
        } else {
            this@loadData.groups = coupons

            // Check if refer a friend is available
            val promotionalActivities = loyaltyProgramRepository.getPromotionalActivities()
            promotionalActivity =
                promotionalActivities.firstOrNull { it.type == PromotionalActivityType.REFER_A_FRIEND }

            // Groups are ordered by the type's enum ordinal and hold at most 20 coupons each, so
            // 25 coupons of one type yield one group of 20.
            val groups = coupons
                .groupBy { it.toCouponGroupType() }
                .toList()
                .sortedWith(compareBy { it.first.ordinal })
                .map { (type, coupons) ->
                    CouponGroupUiModel(
                        type,
                        coupons.take(20)
                            .map { it.getUiModel() },
                    )
                }

            mutableState.update {
                it.copy(
                    isReferFriendVisible = promotionalActivity != null,
                    couponGroups = groups,
                    isLoyaltyCardVisible = isUserGuest,
                )
            }
        }
    } catch (e: Exception) {
        handleCoroutineException(e)
    } finally {
        mutableState.update { it.copy(isLoading = false) }
    }
}
