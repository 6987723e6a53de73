/*
 * Shows one library's license on a Compose screen, filled from the navigation arguments, and pops
 * this destination off the back stack when the user goes back.
 */
package com.renneno.ecommerce.ui.modules.account.settings.licenses.details

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.licenses.hilt.LicenseDetailFragmentArgs
import app.licenses.hilt.LicenseDetailHiltFragment
import ui.LicenseDetailScreen

class LicenseDetailFragment : LicenseDetailHiltFragment() {

    private val args: LicenseDetailFragmentArgs by navArgs()

    @Composable
    override fun handleNavigation() {
        // Both values are read from the navigation arguments, so they must be supplied when
        // navigating here.
        LicenseDetailScreen(
            libraryName = args.libraryName,
            licenseContent = args.licenseContent,
            onBack = { findNavController().popBackStack() }
        )
    }
}
