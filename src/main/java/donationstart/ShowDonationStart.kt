package donationstart

import androidx.compose.runtime.Composable
import com.renneno.ecommerce.ui.modules.donation.start.DonationStartViewModel as StartViewModel

/** The other version's giving-away start as its fragment calls it (declared nowhere): `app.donation3.showDonationStart`. */
@Composable
fun StartViewModel.showDonationStart() = app.donation3.showDonationStart(this)
