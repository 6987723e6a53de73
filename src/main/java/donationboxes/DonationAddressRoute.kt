package donationboxes

import androidx.navigation.NavDirections
import app.donation.ActionToClothesGivingAwayAddress
import com.renneno.ecommerce.ui.modules.account.donation.DonationType

/** The boxes' way on (declared nowhere; written from its caller): the build's address action of the type and count. */
fun DonationAddressRoute(givingAwayType: DonationType, numberOfBoxes: Int): NavDirections =
    ActionToClothesGivingAwayAddress(givingAwayType, numberOfBoxes)
