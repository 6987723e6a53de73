package com.renneno.ecommerce.ui.modules.account.rma.store

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import pl.com.renneno.ecommerce.R

/**
 * The older store return's way on (declared nowhere; written from its handler's call): the return's agreements, by
 * `action_rma_agreement` with the return, which no graph of this build has.
 */
object RmaStoreFragmentDirections {

    data class ActionRmaAgreement(val rma: RmaReturnData) : NavDirections {
        override val actionId: Int get() = R.id.action_rma_agreement
        override val arguments get() = bundleOf("rma" to rma)
    }

    fun actionRmaAgreement(rma: RmaReturnData): NavDirections = ActionRmaAgreement(rma)
}
