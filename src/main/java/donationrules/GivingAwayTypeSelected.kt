package donationrules

import com.renneno.ecommerce.ui.modules.account.donation.DonationType

/** The giving-away type chosen on the rules (declared nowhere; written from its callers). */
data class GivingAwayTypeSelected(val donationType: DonationType)
