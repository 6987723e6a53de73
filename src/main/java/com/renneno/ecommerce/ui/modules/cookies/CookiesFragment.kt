/*
 * Shows the cookie consent screen, where each of five category switches forwards its checked state
 * to CookiesViewModel. Any emission of the view model's event closes the screen, and links in the
 * description open the PrimaryPolicyFragment destination.
 */
package com.renneno.ecommerce.ui.modules.cookies

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment

import cookies.CookiesViewModel

import dagger.hilt.android.AndroidEntryPoint

import databinding.CookiesFragmentBinding

import extensions.onCheckedChange as doOnCheckedChange

import app.core.LinkClickMovementMethod as ClickableLinkMovementMethod

@AndroidEntryPoint
class CookiesFragment : BaseFragment<CookiesFragmentBinding>(
    layoutId = R.layout.cookies_fragment,
) {
    override val viewModel: CookiesViewModel by viewModels()

    @JvmName("cookiesViewModel") fun getViewModel(): CookiesViewModel = viewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so returning to this screen from the back stack tracks
        // it again.
        analyticsProvider.trackCookiesScreen()

        // Without a lifecycle owner, the layout's binding expressions would not observe the view
        // model and would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.allCookies.cookieAgreementSwitch.doOnCheckedChange { isChecked ->
            viewModel.onActivated(isChecked)
        }
        binding.advertisingCookies.cookieAgreementSwitch.doOnCheckedChange { isChecked ->
            viewModel.onAdvertisementActivated(isChecked)
        }
        binding.marketingCookies.cookieAgreementSwitch.doOnCheckedChange { isChecked ->
            viewModel.onMarketingActivated(isChecked)
        }
        binding.personalizationCookies.cookieAgreementSwitch.doOnCheckedChange { isChecked ->
            viewModel.onPersonalizationActivated(isChecked)
        }
        binding.analyticsCookies.cookieAgreementSwitch.doOnCheckedChange { isChecked ->
            viewModel.onAnalyticsActivated(isChecked)
        }

        // The emitted value is ignored, so any emission navigates up.
        viewModel.event.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // The callback does not look at which link was tapped, so every link goes to the same
        // destination.
        binding.cookiesDescription.movementMethod =
            ClickableLinkMovementMethod {
                findNavController().navigate(CookiesFragmentDirections.actionCookiesFragmentToPrimaryPolicyFragment())
            }
    }
}
