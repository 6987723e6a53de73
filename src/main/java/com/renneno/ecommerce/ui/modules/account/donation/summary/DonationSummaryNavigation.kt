package com.renneno.ecommerce.ui.modules.account.donation.summary

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation7.ActionToRegulationElement
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.modules.account.donation.DonationType
import java.time.Instant
import pl.com.renneno.ecommerce.R

// The account summary's ways on and its sending (declared nowhere; written from its handler), on the build's graph
// and repository.

fun NavigateToRegulation(regulationKind: RegulationKind): NavDirections = ActionToRegulationElement(-1, regulationKind)

fun NavigateToSuccess(): NavDirections = ActionOnlyNavDirections(R.id.action_to_clothesGivingAwaySuccess)

/** The address to edit: the build's address action with the address and the boxes' count. */
fun NavigateToAddressEdit(appointmentTypeId: Int, address: ClothesGivingAwayAddress?, givingAwayType: DonationType): NavDirections =
    object : NavDirections {
        override val actionId: Int get() = R.id.action_to_clothesGivingAwayAddress
        override val arguments: Bundle get() = Bundle().apply {
            putSerializable("givingAwayType", givingAwayType)
            putInt("numberOfBoxes", appointmentTypeId)
            putSerializable("addressToEdit", address)
        }
    }

/** The build's `submitGiveAway` under this version's names: [typeId] is the boxes' count; no address, nothing sent. */
suspend fun WelbeNixRepository.submitGivingAwayForm(
    typeId: Int,
    givingAwayType: DonationType,
    address: ClothesGivingAwayAddress?,
    appointmentDate: Instant,
    isNewsletterAccepted: Boolean,
) {
    submitGiveAway(address ?: return, typeId, givingAwayType, appointmentDate, isNewsletterAccepted)
}
