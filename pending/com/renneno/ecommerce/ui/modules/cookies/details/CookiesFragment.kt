package com.renneno.ecommerce.ui.modules.cookies.details

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import app.ui.base2.BindingFragment
import app.core.LinkClickMovementMethod
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CookiesDetailsBinding
import extensions.onCheckedChange
import app.cookies2.CookiesFragmentCallback
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class CookiesFragment : BindingFragment<CookiesDetailsBinding, CookiesViewModel>(
    R.layout.fragment_cookies,
) {
    override val viewModel: CookiesViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CookiesFragment.viewModel
            // Each switch forwards its own agreement type; option four covers all agreements at
            // once.
            optionFour.cookieAgreementSwitch.onCheckedChange { isChecked ->
                this@CookiesFragment.viewModel.onSwitchChange(
                    isChecked = isChecked,
                    cookieAgreementType = CookieAgreementType.SWITCH_ALL,
                )
            }
            optionOne.cookieAgreementSwitch.onCheckedChange { isChecked ->
                this@CookiesFragment.viewModel.onSwitchChange(
                    isChecked = isChecked,
                    cookieAgreementType = CookieAgreementType.FACEBOOK_ANALYTICS,
                )
            }

            optionThree.cookieAgreementSwitch.onCheckedChange { isChecked ->
                this@CookiesFragment.viewModel.onSwitchChange(
                    isChecked = isChecked,
                    cookieAgreementType = CookieAgreementType.FACEBOOK_CAPI,
                )
            }

            optionTwo.cookieAgreementSwitch.onCheckedChange { isChecked ->
                this@CookiesFragment.viewModel.onSwitchChange(
                    isChecked = isChecked,
                    cookieAgreementType = CookieAgreementType.APPS_FLYER,
                )
            }

            // The screen type is set before the agreements load, so loading sees the welcome
            // context.
            this@CookiesFragment.viewModel.screenType = CookieScreenType.WELCOME
            this@CookiesFragment.viewModel.loadInitialAgreements()
            this@CookiesFragment.viewModel.navigateNextEvent.observe(viewLifecycleOwner, CookiesFragmentCallback {
                // The check skips a second navigation if the event fires after the screen has
                // already left this destination, so a repeated event cannot navigate from the
                // wrong place.
                if (findNavControllerOrNull()?.currentDestination?.id == R.id.cookiesDetailsFragment) {
                    findNavControllerOrNull()?.navigateSafe(
                        R.id.action_cookiesDetailsFragment_to_homeFragment
                    )
                }
            })

            // Links in the title open in the in-app web view, and only when handleUrl returns a
            // URL.
            titleText.movementMethod =
                LinkClickMovementMethod { uri ->

                    this@CookiesFragment.viewModel.handleUrl(uri)?.let { url ->
                        findNavControllerOrNull()?.navigate(CookiesFragmentDirections.toLocalWebView(url))
                    }
                }
            // The callback is enabled only outside the Polish locale; there, Back closes the
            // activity instead of leaving the consent screen.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                !this@CookiesFragment.viewModel.isPolishLocale,
            ) {
                requireActivity().finish()
            }
        }
    }
}
