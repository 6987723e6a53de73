package app.donation2

import com.renneno.ecommerce.ui.modules.donation.DonationType

/** The rules' choice (declared nowhere; written from its actions): on to the boxes of the [type]. */
data class GivingAwayDirections(val type: DonationType)
