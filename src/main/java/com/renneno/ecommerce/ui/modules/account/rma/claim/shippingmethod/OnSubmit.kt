package com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod

/** The claim's submission as a block to launch (declared nowhere; written from the other version's handler): the view model's own submit. */
internal fun onSubmit(viewModel: ClaimShippingMethodViewModel): suspend () -> Unit = { viewModel.onSubmit() }
