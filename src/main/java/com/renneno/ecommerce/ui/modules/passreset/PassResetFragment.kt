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
        // Navigation is driven by the completed reset request, which sets the confirmation's
        // direction with the email it went to; the value is cleared so it is followed once.
        viewModel.navigation.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.navigation.value = null
                findNavController().navigate(it)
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
