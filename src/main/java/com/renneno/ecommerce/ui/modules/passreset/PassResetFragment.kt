package com.renneno.ecommerce.ui.modules.passreset

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.account.HiltBaseFragment

@AndroidEntryPoint
class PassResetFragment :
    HiltBaseFragment<PassResetViewModel>() {

    override val viewModel: PassResetViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation is driven by loading turning true, not by a completed result; the email
        // passed along is whatever result holds then, or empty when it is null.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it == true) {
                // Each time loading emits true while this fragment is shown, another navigate call
                // is made.
                findNavController().navigate(
                    PassResetFragmentDirections.actionPassResetFragmentToConfirmPassResetDialog(viewModel.result.value.orEmpty())
                )
            }
        }
    }

    // Intentionally empty: this screen does not show messages passed here.
    override fun showMessage(text: String) {
    }

    /**
     * The base fragment calls this to render its Compose content; here it only hosts the reset
     * screen.
     */
    @Composable
    override fun handleNavigation() {
        PassResetScreen(viewModel)
    }
}
