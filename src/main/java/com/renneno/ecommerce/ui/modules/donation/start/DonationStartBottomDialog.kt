/*
 * Renders the donation start bottom sheet as Compose content and connects its two callbacks to
 * navigation. The donation choice goes to the home action. The prescription choice navigates with
 * ActionPopStickersToSource, given the global clothes machine action id.
 */
package com.renneno.ecommerce.ui.modules.donation.start

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController

import directions.ActionPopStickersToSource

import donationstart.ActionDonationStartToHome
import cartdiscount.BaseComposeBottomDialog as ComposeBottomDialog

import donationui.DonationStartDialogContent

import pl.com.renneno.ecommerce.R

class DonationStartBottomDialog : ComposeBottomDialog() {
    @Composable
    override fun Content() {
        DonationStartDialogContent(
            onDonation = { findNavController().navigate(ActionDonationStartToHome()) },
            onPrescription = {
                findNavController().navigate(
                    ActionPopStickersToSource(
                        R.id.action_global_clothes_machine,
                    ),
                )
            },
        )
    }
}
