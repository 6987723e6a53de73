package com.renneno.ecommerce.ui.modules.account.composables

import androidx.compose.ui.graphics.Color

/** A coupon's colours by its value (the coupon's couponTheme 1-3), special for activities and other coupons. */
enum class CouponTheme(val startColor: Color, val endColor: Color) {
    LOW(Color(0xFF4FBAF0), Color(0xFF212D96)),
    MEDIUM(Color(0xFF7B61FF), Color(0xFF2A1A8C)),
    HIGH(Color(0xFFF6990D), Color(0xFFA34C00)),
    SPECIAL(Color(0xFF0B24FB), Color(0xFF11193E)),
}
