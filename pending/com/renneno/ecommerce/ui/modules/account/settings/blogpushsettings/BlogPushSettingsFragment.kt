package com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dispatch.LambdaDispatcher
import app.toggle.BlogPushSettingsFragmentBase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class BlogPushSettingsFragment : BlogPushSettingsFragmentBase() {

    /**
     * Scoped to this fragment, so the state survives configuration changes.
     */
    private val viewModel: BlogPushSettingsViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    @Composable
    override fun handleNavigation() = BlogPushSettingsScreen(viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so the observer goes away with the view; any dispatched event
        // navigates up.
        viewModel.dispatcher.observe(
            viewLifecycleOwner,
            LambdaDispatcher { findNavController().navigateUp() },
        )
    }
}
