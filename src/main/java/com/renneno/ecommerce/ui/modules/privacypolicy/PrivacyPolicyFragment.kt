/*
 * Shows the privacy-policy screen through data binding with PrivacyPolicyViewModel and reports
 * load errors. After the base class sets up the view, the fragment binds the view model and the
 * view's lifecycle owner, then observes errorState. When the device is online, each non-null
 * message is shown as a message; otherwise the view model's no-internet handling runs instead.
 */
package com.renneno.ecommerce.ui.modules.privacypolicy

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.renneno.ecommerce.ui.base.BaseFragment as BindingFragment
import app.privacypolicy.HiltPrivacyPolicyFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PrivacyPolicyBinding as FragmentPrivacyPolicyBinding
import pl.com.renneno.ecommerce.R

/**
 * Fragment with module content
 */
@AndroidEntryPoint
class PrivacyPolicyFragment :
    HiltPrivacyPolicyFragment(R.layout.fragment_privacy_policy) {

    /**
     * Scoped to this fragment through viewModels, so the instance outlives configuration changes.
     */
    override val viewModel by viewModels<PrivacyPolicyViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Needed so that bound LiveData updates reach the layout and stop with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // set error observer
        viewModel.errorState.observe(viewLifecycleOwner, errorMessageObserver())
    }

    private fun errorMessageObserver(): Observer<String?> {
        return Observer { errorMessage ->
            if (errorMessage != null) {
                // Connectivity is checked when the error is observed, not when the load failed.
                if (viewModel.hasInternetConnection(requireContext())) {
                    // show error custom Toast
                    viewModel.showMessage(errorMessage)
                } else {
                    // show no internet error message
                    viewModel.onNoInternetError()
                }
            }
        }
    }
}
