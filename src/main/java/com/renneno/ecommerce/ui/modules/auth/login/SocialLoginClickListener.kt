/*
 * Handles a click by starting social sign-in. Mode 0 hands the Google source from the helper to
 * the view model, and any other mode hands over the Facebook source.
 */
package com.renneno.ecommerce.ui.modules.auth.login

import android.view.View

internal class SocialLoginClickListener(
    private val fragment: LoginFragment,
    private val mode: Int = 0
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                with(fragment) {
                    // requireActivity throws if the fragment is not attached, and the Google call
                    // takes the activity.
                    val googleSubject = socialLoginHelper.signInWithGoogle(requireActivity())
                    viewModel.loginViaGoogle(googleSubject)
                }
            }
            else -> {
                with(fragment) {
                    with(viewModel) {
                        // Unlike the Google call, the Facebook call takes the fragment itself.
                        loginViaFacebook(socialLoginHelper.signInWithFacebook(fragment))
                    }
                }
            }
        }
    }
}
