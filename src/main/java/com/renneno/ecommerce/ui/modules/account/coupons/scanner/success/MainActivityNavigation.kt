package com.renneno.ecommerce.ui.modules.account.coupons.scanner.success

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.renneno.ecommerce.ui.modules.main.MainActivity

/** The main graph's link of the customer's coupons (coupon_list_fragment's deep link). */
internal const val ScratchCouponsDestination = "app://pl.com.renneno.ecommerce/notification/place/coupons"

/** Opens the main screen again on [mainGraphInitLink], a deep link of its graph. */
internal fun Context.navigateToMainActivity(mainGraphInitLink: String) = startActivity(
    Intent(Intent.ACTION_VIEW, Uri.parse(mainGraphInitLink), this, MainActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
)
