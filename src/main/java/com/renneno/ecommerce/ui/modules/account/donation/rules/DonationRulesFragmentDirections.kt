package com.renneno.ecommerce.ui.modules.account.donation.rules

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.donation.DonationType
import pl.com.renneno.ecommerce.R

/** The rules' way on (declared nowhere; written from its caller): the boxes (the graph's `action_to_clothesGivingAwayBoxes`) of the type. */
object DonationRulesFragmentDirections {
    fun actionRulesToForm(givingAwayType: DonationType): NavDirections = ActionRulesToForm(givingAwayType)

    data class ActionRulesToForm(val givingAwayType: DonationType) : NavDirections {
        override val actionId: Int get() = R.id.action_to_clothesGivingAwayBoxes
        override val arguments: Bundle get() = Bundle().apply { putSerializable("givingAwayType", givingAwayType) }
    }
}
