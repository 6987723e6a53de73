package com.renneno.ecommerce.ui.modules.account.coupon.dialogs

import androidx.navigation.NavDirections
import app.obderio.nav.ActionObdeRioStartToObdeRioFragment

/** The coupons merge dialog's actions (declared nowhere; written from its call): MERGE goes on to the merge screen (coupon_merge_fragment). */
object CouponsMergeDialogDirections {
    fun actionMerge(): NavDirections = ActionObdeRioStartToObdeRioFragment()
}
