package com.renneno.ecommerce.ui.modules.account.coupons

/** The coupon list's groups (its tabs): the customer's coupons, and the team's. */
enum class CouponGroupType { NORMAL, RENNENO_TEAM }
