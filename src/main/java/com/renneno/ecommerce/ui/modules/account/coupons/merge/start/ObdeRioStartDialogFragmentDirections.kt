package com.renneno.ecommerce.ui.modules.account.coupons.merge.start

import androidx.navigation.NavDirections
import app.obderio.nav.ActionObdeRioStartToObdeRioFragment

/** The start dialog's actions (declared nowhere): its one action in the graph leads on to the merge screen (coupon_merge_fragment). */
object ObdeRioStartDialogFragmentDirections {
    fun actionObdeRioStartDialogFragmentToStoreReceiptPickerFragment(): NavDirections = ActionObdeRioStartToObdeRioFragment()
}
