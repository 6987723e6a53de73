package com.renneno.ecommerce.ui.modules.returns.guest.confirm

/** After a resend the confirmation binds its view model again (declared nowhere; written from the fragment's call). */
internal fun ReturnsGuestConfirmFragment.updateUiWithPhone() {
    binding.viewModel = viewModel
    binding.executePendingBindings()
}
