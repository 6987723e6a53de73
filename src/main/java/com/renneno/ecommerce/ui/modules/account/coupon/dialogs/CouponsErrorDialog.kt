/*
 * Shows a Compose coupon error dialog whose message comes from navigation arguments; both
 * callbacks passed to the content close the dialog.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.dialogs

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import couponerror.CouponErrorFragmentBase as BaseComposeDialog
import coupondialogs.CouponsErrorDialogArgs
import coupondialogs.CouponsErrorDialogContent

class CouponsErrorDialog : BaseComposeDialog() {

    /**
     * The arguments are read lazily, so the fragment must have its arguments set before
     * FragmentContent first reads them.
     */
    private val navArgsLazy by navArgs<CouponsErrorDialogArgs>()

    @Composable
    override fun FragmentContent() {
        CouponsErrorDialogContent(
            navArgsLazy.message,
            ::dismiss,
            ::dismiss,
        )
    }
}
