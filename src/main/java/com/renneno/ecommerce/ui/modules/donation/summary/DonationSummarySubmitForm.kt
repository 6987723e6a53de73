package com.renneno.ecommerce.ui.modules.donation.summary

/** The continue button's job (declared nowhere in the first commit, written from the handler's call): sends the form. */
internal fun DonationSummarySubmitForm(viewModel: DonationSummaryViewModel): suspend () -> Unit = { viewModel.submitForm() }
