package com.renneno.ecommerce.ui.modules.account.donation.success

import androidx.compose.runtime.Composable

/** The account version's success screen (declared nowhere): the build's thanks, whose button calls [onBack]. */
@Composable
fun DonationSuccessScreen(onBack: () -> Unit) = screens.DonationSuccessScreen(onBack)
