/*
 * Shows the stickers regulations as an expanded bottom sheet whose buttons ask the view model to
 * accept consent or to continue without stickers. The view model's event flow is collected while
 * the view is at least started, and a Unit event pops this screen off the back stack. The nav-bar
 * flow is fed into the content as its loading state.
 */
package com.renneno.ecommerce.ui.modules.account.stickers.regulations

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.hilt.base.HiltInjectedFragment
import app.hilt.base.StickersRegulationsDialogViewModel as StickersRegulationsViewModel
import app.ui.fragment.BaseFragment.Companion.expandBottomSheet
import androidx.navigation.fragment.findNavController
import app.util.StickersRegulationsContent
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class StickersRegulationsDialogFragment : HiltInjectedFragment() {

    private val viewModel by viewModels<StickersRegulationsViewModel>()

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandBottomSheet()

        val eventFlow = viewModel.eventFlow
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the view drops below STARTED and restarts on
            // return, so events are not handled while the view is stopped.
            eventFlow
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { handleEvent(it) }
        }
    }

    @Composable
    override fun renderContent() {
        val showNavBar by viewModel.showNavBarFlow.collectAsStateWithLifecycle()

        StickersRegulationsContent(
            onAcceptClick = viewModel::acceptConsent,
            onContinueWithoutStickersClick = viewModel::navigateToRegulations,
            isLoading = showNavBar,
        )
    }

    private fun handleEvent(event: Any) {
        when (event) {
            is Unit -> runCatching { findNavController() }.getOrNull()?.popBackStack()
        }
    }
}
