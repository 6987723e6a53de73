/*
 * Hosts the delete-account Compose screen in a fragment with its own DeleteAccountViewModel. It
 * forwards the view model's loading flag to onLoadingStateChange whenever that flag changes.
 */
package com.renneno.ecommerce.ui.modules.account.profile.deleteaccount

import account.DeleteAccountHiltFragment
import account.DeleteAccountViewModel
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DeleteAccountFragment : DeleteAccountHiltFragment() {

    override val viewModel: DeleteAccountViewModel by viewModels()

    override fun showMessage(text: String) {
        // No toast is shown on this screen.
    }

    @Composable
    override fun handleNavigation() {
        DeleteAccountScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only changes of isLoading pass through, so state emissions that keep the same flag don't
        // call the loading callback again.
        val loadingFlow = viewModel.uiState
            .map { it.isLoading }
            .distinctUntilChanged()
        // Collection is tied to the view lifecycle and runs only while it is at least STARTED, so
        // it pauses in the background and ends with the view.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            loadingFlow
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { isLoading -> onLoadingStateChange(isLoading) }
        }
    }
}
