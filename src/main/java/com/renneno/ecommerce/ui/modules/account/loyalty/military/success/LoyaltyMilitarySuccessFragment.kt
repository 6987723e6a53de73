/*
 * Shows the military loyalty success screen and pops the back stack when the screen calls its
 * single callback, returning to the previous destination.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.military.success

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import loyalty.LoyaltyMilitarySuccessFragmentBase
import loyalty.LoyaltyMilitarySuccessScreen

class LoyaltyMilitarySuccessFragment : LoyaltyMilitarySuccessFragmentBase() {

    @Composable
    override fun Content() {
        LoyaltyMilitarySuccessScreen { findNavController().popBackStack() }
    }
}
