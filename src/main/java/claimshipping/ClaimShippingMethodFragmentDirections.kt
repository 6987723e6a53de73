package claimshipping

import androidx.navigation.NavDirections
import app.rma3.ActionToClaimSuccessFragment

/** The claim shipping method's actions (main_nav_graph.xml's claimShippingMethod_fragment): on to the claim's success. */
class ClaimShippingMethodFragmentDirections private constructor() {
    companion object {
        fun actionToClaimSuccessFragment(isGuest: Boolean = false, claimId: String? = null): NavDirections =
            ActionToClaimSuccessFragment(isGuest, claimId)
    }
}
