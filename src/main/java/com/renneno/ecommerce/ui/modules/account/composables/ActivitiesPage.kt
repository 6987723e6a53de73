package com.renneno.ecommerce.ui.modules.account.composables

import androidx.compose.runtime.Composable
import app.compose.lambdas.toUiModel
import com.renneno.ecommerce.data.api.models.PromotionalActivity

/** The coupons pager's activities page: the activities that earn coupons or points, as coupons; a tap opens the activity. */
@Composable
fun ActivitiesPage(
    activities: List<PromotionalActivity>,
    onActivityClick: (PromotionalActivity) -> Unit,
) = PossibleCouponsPage(
    coupons = activities.map { it.toUiModel() },
    onButtonClick = {},
    onCouponClick = { coupon -> activities.firstOrNull { it.id == coupon.id }?.let(onActivityClick) },
)
