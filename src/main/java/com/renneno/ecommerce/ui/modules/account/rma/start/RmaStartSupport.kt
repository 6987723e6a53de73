package com.renneno.ecommerce.ui.modules.account.rma.start

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.core.RegionConfig
import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct
import pl.com.renneno.ecommerce.R
import rmastart.RmaStartData

/** Returns are offered in the Polish and Romanian shops (as the account's returns row: `isPlOrRoCurrentLanguage`). */
val RegionConfig.isRmaEnabled: Boolean get() = RegionConfig.isPlOrRoCurrentLanguage(this)

/** A line that can only be exchanged (declared nowhere): a personalized one, as this version's start sends it to the pick. */
val RmaOrderProduct.isExchangeOnly: Boolean get() = isPersonalized

/** The older start's ways on (declared nowhere; written from its calls): its product pick and reason, which no graph of this build has. */
object RmaStartDialogFragmentDirections {
    private class Action(override val actionId: Int, private val data: RmaStartData) : NavDirections {
        override val arguments get() = bundleOf("rmaData" to data)
    }

    fun actionRmaProducts(rmaData: RmaStartData): NavDirections = Action(R.id.action_rma_products, rmaData)

    fun actionRmaReason(rmaData: RmaStartData): NavDirections = Action(R.id.action_rma_reason, rmaData)
}
