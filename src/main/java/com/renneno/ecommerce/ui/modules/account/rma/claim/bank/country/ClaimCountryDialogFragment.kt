/*
 * Hosts the country list as a navigation destination and returns the chosen country id to the
 * previous screen as a fragment result. It hands its view model to the base class through
 * baseViewModel and renders ClaimCountryDialog as its Compose content. After the view is created,
 * it observes countryState, and the view model turns each value into an action. On
 * BackToSelectionResult it sends the id and pops itself.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.bank.country

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import claim.country.ClaimCountryFragmentBase
import claim.country.ClaimCountryViewModel
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class ClaimCountryDialogFragment : ClaimCountryFragmentBase() {

    /**
     * viewModels() scopes one instance to this fragment, so the Compose list and the observer
     * below share its state across configuration changes.
     */
    private val viewModel: ClaimCountryViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // viewLifecycleOwner removes the observer when the view is destroyed, so no action runs
        // against a dead view.
        viewModel.countryState.observe(viewLifecycleOwner) { resource ->
            viewModel.onCountryModelAction(resource) { action ->
                when (action) {
                    is CountryAction.BackToSelectionResult -> {
                        // The chosen id is sent as the fragment result under ARG_COUNTRY_ID, which
                        // the bank step below listens for; with no previous entry nothing is sent
                        // and the dialog stays open.
                        findNavController().previousBackStackEntry?.also {
                            // The same constant serves as both the request key and the bundle key,
                            // so the listener must read the id under ARG_COUNTRY_ID.
                            setFragmentResult(ClaimCountryContract.ARG_COUNTRY_ID, bundleOf(ClaimCountryContract.ARG_COUNTRY_ID to action.countryId))
                            // The result is stored before the pop, so it is waiting when the
                            // previous screen becomes active again.
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives the base class the same fragment-scoped instance that the content and the observer
     * use.
     */
    override val baseViewModel: BaseViewModel get() = viewModel

    @Composable
    override fun renderContent() {
        ClaimCountryDialog(viewModel)
    }
}
