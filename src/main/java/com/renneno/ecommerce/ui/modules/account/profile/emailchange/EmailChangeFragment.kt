/*
 * Hosts the email change flow in a Hilt-injected fragment whose view model, scoped to this
 * fragment, feeds two paths: after the view is created, its loading flag toggles the loading
 * indicator, and handleNavigation renders the Compose screen on the same state.
 */
package com.renneno.ecommerce.ui.modules.account.profile.emailchange

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.account.emailchange.EmailChangeViewModel
import app.account.emailchange.HiltEmailChangeFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EmailChangeFragment :
    HiltEmailChangeFragment() {

    override val viewModel: EmailChangeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeLoadingObserver()
    }

    // Shows the loading indicator while the view is at least started
    private fun initializeLoadingObserver() {
        // Only changes of isLoading pass through, so editing the email or password does not call
        // showLoading again.
        val loadingFlow = viewModel.uiStateLiveData
            .map { it.isLoading }
            .distinctUntilChanged()
        val lifecycleOwner = viewLifecycleOwner
        // Scoped to the view lifecycle, so collection stops when the view is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            loadingFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { isLoading -> showLoading(isLoading) }
        }
    }

    @Composable
    override fun handleNavigation() {
        EmailChangeScreen(viewModel)
    }

    override fun showMessage(text: String) {
    }
}
