package app.account.coupons

import account.nav.ClickHandler
import android.os.Bundle
import app.ui.MiscHelpers
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListFragment
import pl.com.renneno.ecommerce.R
import r5.i_2
import r5.n_2

// Mode 0 handles the merge result, mode 1 renders the fragment content
internal class CouponListCallback : (Any?, Any?) -> Unit {
    private val mode: Int
    private val fragment: CouponListFragment

    constructor(fragment: CouponListFragment) {
        mode = 0
        this.fragment = fragment
    }

    /**
     * The variant value is ignored; choosing this constructor alone selects mode 1.
     */
    constructor(fragment: CouponListFragment, @Suppress("UNUSED_PARAMETER") variant: Int) {
        mode = 1
        this.fragment = fragment
    }

    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> {
                // These casts throw ClassCastException if the arguments have other types.
                first as String
                second as Bundle
                // Data is reloaded before the merge success message is shown.
                fragment.viewModel.loadData()
                // requireView throws if the fragment has no view at that moment.
                val view = fragment.requireView()
                val snackbar = MiscHelpers.createSnackbarMessage(
                    R.string.cart_coupons_success_message_merge,
                    0,
                    view,
                    view,
                )
                // The snackbar is given an OK action before it is shown.
                snackbar.j(R.string.general_ok, ClickHandler(0))
                snackbar.k()
            }
            else -> {
                // Mode 1 expects a composer and an Int; the Int is checked but not used.
                val composer = first as n_2
                second as Int
                fragment.renderContent(i_2.A(1), composer)
            }
        }
    }
}
