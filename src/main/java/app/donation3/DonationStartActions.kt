package app.donation3

import com.renneno.ecommerce.ui.modules.donation.start.DonationStartViewModel
import donationstart.ConfirmSheetDismissed
import donationstart.DonationPromptDismissed
import donationstart.RetryClicked
import donationstart.SendClothesClicked

/*
 * The start's callbacks as its composables name them (declared nowhere; written from the calls): each sends the view
 * model's event of its place. The confirm sheet's icon sends the clothes, its body closes it; the prompt's dismiss
 * closes it, a tap on it retries.
 */
fun DonationStartViewModel.onConfirm() = handleEvent(SendClothesClicked)

fun DonationStartViewModel.onDismiss() = handleEvent(ConfirmSheetDismissed)

fun DonationStartViewModel.onPackage() = handleEvent(DonationPromptDismissed)

fun DonationStartViewModel.onPrompt() = handleEvent(RetryClicked)
