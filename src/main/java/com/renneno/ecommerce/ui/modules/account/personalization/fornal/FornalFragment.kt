/*
 * Hosts the Fornal Compose screen and turns two view-model streams into info dialogs. Both
 * collectors run in the view lifecycle scope. Through flowWithLifecycle they collect only while
 * the view lifecycle is at least STARTED, so no dialog is shown while the fragment is in the
 * background.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.fornal

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renneno.ecommerce.R
import fornal.ComposeFragment
import kotlinx.coroutines.launch

class FornalFragment : ComposeFragment() {

    override val viewModel: FornalViewModel by viewModels()

    @Composable
    override fun Content() {
        FornalScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fornalModeState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    // Non-bulk states are skipped, so ordinary mode updates refresh the screen
                    // without a dialog.
                    if (!it.isBulk) return@collect
                    appActivity.showInfoDialog(
                        title = if (it.isFornalModeEnabled) {
                            R.string.fornal_sort_info_title
                        } else {
                            R.string.fornal_count_info_title
                        },
                        message = R.string.fornal_sort_info_description,
                        confirmButtonLabel = R.string.fornal_sort_info_action,
                    )
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.backEvent
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    // Each value emitted by backEvent is passed as onConfirm, so the view model
                    // supplies the action to run when the user confirms leaving.
                    appActivity.showInfoDialog(
                        showIcon = true,
                        message = R.string.fornal_back_dialog_description,
                        cancelButtonLabel = R.string.fornal_back_dialog_cancel,
                        confirmButtonLabel = R.string.fornal_back_dialog_confirm,
                        onConfirm = it,
                    )
                }
        }
    }
}
