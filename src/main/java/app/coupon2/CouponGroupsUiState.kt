/*
 * Holds the coupon groups screen state, where couponGroups can be null.
 */
package app.coupon2

data class CouponGroupsUiState(
    val isLoading: Boolean,
    val isReferFriendVisible: Boolean,
    val couponGroups: List<CouponGroupUiModel>?,
    val isLoyaltyCardVisible: Boolean
)
