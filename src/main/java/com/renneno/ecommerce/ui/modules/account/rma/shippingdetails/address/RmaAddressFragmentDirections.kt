package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.address

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/**
 * The other version's return address form's way on (declared nowhere; written from the fragment's call): its return's
 * summary, by `action_summary` with the return's id, which no graph of this build has.
 */
object RmaAddressFragmentDirections {

    data class ActionSummary(val rmaId: String) : NavDirections {
        override val actionId: Int get() = R.id.action_summary
        override val arguments get() = bundleOf("rmaId" to rmaId)
    }

    fun actionSummary(rmaId: String): NavDirections = ActionSummary(rmaId)
}
