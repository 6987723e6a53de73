/*
 * Runs the welcome consent screen: it binds the layout to a fragment-scoped CookiesViewModel,
 * routes each of four switches to onSwitchChange with a fixed agreement type, then marks the
 * screen as WELCOME and loads the stored agreements. Navigation after confirming and clicks on
 * title links are passed to CookiesFragmentCallback instances, and back finishes the activity
 * unless the locale is Polish.
 */
package com.renneno.ecommerce.ui.modules.cookies.details

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import app.cookies2.HiltCookiesFragment
import app.core.LinkClickMovementMethod
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CookiesDetailsBinding
import extensions.onCheckedChange
import app.cookies2.CookiesFragmentCallback
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class CookiesFragment : HiltCookiesFragment(
    R.layout.fragment_cookies,
) {
    override val viewModel: CookiesViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Data binding needs a lifecycle owner to observe the view model's LiveData; the
            // view's lifecycle is used so observation stops when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CookiesFragment.viewModel
            // Each switch forwards its own agreement type (the binding's rows: four is ad user
            // data, one ad personalisation).
            optionFour.switchView.onCheckedChange { isChecked ->
                this@CookiesFragment.viewModel.onSwitchChange(
                    isChecked = isChecked,
                    cookieAgreementType = CookieAgreementType.AD_USER_DATA,
                )
            }
            optionOne.switchView.onCheckedChange { isChecked ->
                this@CookiesFragment.viewModel.onSwitchChange(
                    isChecked = isChecked,
                    cookieAgreementType = CookieAgreementType.AD_PERSONALIZATION_SIGNALS,
                )
            }

            optionThree.switchView.onCheckedChange { isChecked ->
                this@CookiesFragment.viewModel.onSwitchChange(
                    isChecked = isChecked,
                    cookieAgreementType = CookieAgreementType.FACEBOOK_CAPI,
                )
            }

            optionTwo.switchView.onCheckedChange { isChecked ->
                this@CookiesFragment.viewModel.onSwitchChange(
                    isChecked = isChecked,
                    cookieAgreementType = CookieAgreementType.APPS_FLYER,
                )
            }

            // Set on every view creation and before any confirm, since confirm and retry choose
            // their analytics logging by screenType.
            this@CookiesFragment.viewModel.screenType = CookieScreenType.WELCOME
            this@CookiesFragment.viewModel.loadInitialAgreements()
            // The next-step result takes the splash on once the consents are confirmed.
            this@CookiesFragment.viewModel.navigateNextEvent.observe(viewLifecycleOwner, CookiesFragmentCallback(this@CookiesFragment, 5))

            // Links in the title open the privacy policy.
            titleText.movementMethod = LinkClickMovementMethod(CookiesFragmentCallback(this@CookiesFragment, 6))
            // Enabled only outside the Polish locale, so there back closes the whole activity; in
            // Polish the callback is registered disabled and default back handling applies.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                !this@CookiesFragment.viewModel.isPolishLocale,
            ) {
                requireActivity().finish()
            }
        }
    }
}
