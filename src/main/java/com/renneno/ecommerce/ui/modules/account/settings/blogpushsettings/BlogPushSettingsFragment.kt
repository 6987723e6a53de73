package com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.setFragmentResult
import app.toggle.BlogPushSettingsFragmentBase

class BlogPushSettingsFragment : BlogPushSettingsFragmentBase() {

    /**
     * Scoped to this fragment, so the state survives configuration changes.
     */
    override val viewModel: BlogPushSettingsViewModel by viewModels()

    @Composable
    override fun handleNavigation() = BlogPushSettingsScreen(viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so the observer goes away with the view; any dispatched event
        // tells the agreement settings the categories were saved and navigates up.
        viewModel.dispatcher.observe(
            viewLifecycleOwner,
            { setFragmentResult("categories_saved_request_key", Bundle(0)); findNavController().navigateUp() },
        )
    }
}
