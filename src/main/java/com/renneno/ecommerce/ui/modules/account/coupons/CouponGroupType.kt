package com.renneno.ecommerce.ui.modules.account.coupons

import androidx.annotation.StringRes
import pl.com.renneno.ecommerce.R

/** The coupon list's groups (its tabs): the customer's coupons, and the team's; the coupon groups screen heads a group's section with its title and description. */
enum class CouponGroupType(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int) {
    NORMAL(R.string.coupon_group_normal_title, R.string.coupon_group_normal_description),
    RENNENO_TEAM(R.string.coupon_group_renneno_team_title, R.string.coupon_group_renneno_team_description),
}
