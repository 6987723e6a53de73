/*
 * Binds the agreement layout to its view model and turns three view model events into navigation
 * actions, each passing the emitted value on as the destination's argument. Link taps in the three
 * agreement texts go to the view model. The fragment reports notification permission changes to
 * analytics, and on every resume copies the current permission and subscription state into the
 * view model.
 */
package com.renneno.ecommerce.ui.modules.agreement

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.renneno.ecommerce.util.JallaVoHelper
import app.core.LinkClickMovementMethod
import common.NotificationPermissionManager
import common.fragmentObserve
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAgreementBinding
import javax.inject.Inject
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class AgreementFragment : BaseFragment<FragmentAgreementBinding, AgreementViewModel>(
    R.layout.fragment_agreement
) {
    override val viewModel by viewModels<AgreementViewModel>()

    @Inject
    lateinit var notificationPermissionManager: NotificationPermissionManager

    @Inject
    lateinit var jallaVoHelper: JallaVoHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the binding to the view lifecycle lets the layout's bound data refresh only while
        // this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        initializeRegulationListener()

        // These observers use the view lifecycle, so they are dropped when the view is destroyed
        // and registered again when it is recreated.
        viewModel.agreementNavigation.fragmentObserve(viewLifecycleOwner) {
            findNavController().navigate(AgreementFragmentDirections.toSendSmsConfirmation(it))
        }

        viewModel.pushTermsClicked.fragmentObserve(viewLifecycleOwner) {
            findNavController().navigate(AgreementFragmentDirections.actionOpenPushWebView(it))
        }

        viewModel.promotionalTermsClicked.fragmentObserve(viewLifecycleOwner) {
            findNavController().navigate(AgreementFragmentDirections.actionOpenRegulationWebView(it))
        }

        notificationPermissionManager.observe {
            analyticsProvider.updatePushNotificationsPermission(it)
        }
    }

    // Links inside the agreement texts open the matching regulation
    private fun initializeRegulationListener() {
        // All three texts share one handler, so the view model handles every link tap.
        binding.fragmentAgreementPrivacyPolicy.movementMethod =
            LinkClickMovementMethod(viewModel::navigateToRegulation)
        binding.fragmentAgreementPromotionalEmailsAgreement.movementMethod =
            LinkClickMovementMethod(viewModel::navigateToRegulation)
        binding.fragmentAgreementPromotionalPushAgreement.movementMethod =
            LinkClickMovementMethod(viewModel::navigateToRegulation)
    }

    override fun onResume() {
        super.onResume()

        // Read here rather than in onViewCreated so both flags are refreshed each time the screen
        // returns, such as after notification permission is changed outside the app.
        viewModel.hasPoststackEnabled = notificationPermissionManager.isEnabled
        viewModel.hasPushgoEnabled = jallaVoHelper.isSubscribed
    }
}
