package com.renneno.ecommerce.ui.modules.account.profile.emailchange

import app.util2.hideKeyboard

/** Each change of the loading flag hides the keyboard (the flag's value is not read), as the shared EventHandler's branch 0 does for this screen. */
internal fun EmailChangeFragment.showLoading(@Suppress("UNUSED_PARAMETER") isLoading: Boolean) {
    activity?.hideKeyboard()
}
