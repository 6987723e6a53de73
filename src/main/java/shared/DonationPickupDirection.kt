package shared

import androidx.navigation.NavDirections
import app.ui.donation.ActionToClothesGivingAwaySummary
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.ui.modules.donation.DonationType

/** The account address's way on (declared nowhere; written from its caller): the build's summary action, [donationId] being the boxes' count. */
fun DonationPickupDirection(donationId: Int, address: ClothesGivingAwayAddress, givingAwayType: DonationType): NavDirections =
    ActionToClothesGivingAwaySummary(donationId, givingAwayType, address)
