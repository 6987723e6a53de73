/*
 * Handles a click by starting a social login on the fragment's view model. The constructor mode
 * picks the provider. The view model's checkbox check can stop the click before any login starts.
 */
package com.renneno.ecommerce.ui.modules.auth.registration

import android.view.View
import com.renneno.ecommerce.ui.modules.registration.RegistrationFragment

class SocialLoginClickListener(
    private val fragment: RegistrationFragment,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Mode 0 starts the Google login, any other mode the Facebook login.
        when (mode) {
            0 -> {
                // A true result from validateCheckboxes ends the click with no login, so login
                // runs only when it returns false.
                if (fragment.viewModel.validateCheckboxes()) return
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity when clicked.
                val googleSubject = fragment.socialLoginHelper.googleSubject(fragment.requireActivity())
                fragment.viewModel.loginViaGoogle(googleSubject)
            }

            else -> {
                // This is the same checkbox gate as the Google branch, so both providers need the
                // same result.
                if (fragment.viewModel.validateCheckboxes()) return
                // The Facebook subject is built from the fragment itself, not from its activity.
                fragment.viewModel.loginViaFacebook(
                    fragment.socialLoginHelper.facebookSubject(fragment)
                )
            }
        }
    }
}
