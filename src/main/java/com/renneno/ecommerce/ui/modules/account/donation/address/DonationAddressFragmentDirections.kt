package com.renneno.ecommerce.ui.modules.account.donation.address

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import pl.com.renneno.ecommerce.R

/** The account address's way back (declared nowhere; written from its caller): the summary (`action_to_clothesGivingAwaySummary`) with the [address]. */
object DonationAddressFragmentDirections {
    fun actionDonationAddressFragmentToDonationFragment(address: ClothesGivingAwayAddress?): NavDirections =
        object : NavDirections {
            override val actionId: Int get() = R.id.action_to_clothesGivingAwaySummary
            override val arguments: Bundle get() = Bundle().apply { putSerializable("address", address) }
        }
}
