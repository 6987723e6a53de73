/*
 * Bottom dialog that uses CountryViewModel to show the Ukrainian country changes. It binds the
 * view model to the layout and ties binding updates to the view lifecycle. Two observers collect
 * while the view is at least STARTED: language events set languageChanged, and dismiss-prevent
 * events make the dialog non-cancelable. Each dismissal stores a preference flag recording that
 * the user has seen these changes.
 */
package com.renneno.ecommerce.ui.modules.account.settings.country.ua

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.pagecontainer.ContainerUtils.saveBoolean
import com.renneno.ecommerce.ui.modules.account.settings.country.CountryViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class UaCountryChangesDialog : Hilt_UaCountryChangesDialog(
    R.layout.bottom_dialog_ua_country_changes
) {
    /**
     * viewModels() scopes the instance to this dialog, and creating it runs loadData.
     */
    override val viewModel: CountryViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            viewModel = this@UaCountryChangesDialog.viewModel
            // viewLifecycleOwner makes binding observation end when the view is destroyed, not
            // when the fragment is.
            lifecycleOwner = viewLifecycleOwner
        }
        // Marked as changed only after a language event arrives, not as soon as the dialog opens.
        initializeLanguageObserver()
        initializeDismissPreventObserver()
    }

    private fun initializeLanguageObserver() {
        val events = viewModel.languageEvents
        val owner = viewLifecycleOwner
        // flowWithLifecycle stops collecting below STARTED and starts again on restart. The
        // channel-backed flow can be collected again, so a send that is waiting is delivered then.
        owner.lifecycleScope.launch {
            events
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { viewModel.languageChanged = true }
        }
    }

    private fun initializeDismissPreventObserver() {
        val events = viewModel.dismissPreventEvents
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            events
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { isCancelable = false }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The flag is written on every dismissal, whether the user closed the dialog or it was
        // closed from code, and before the superclass handles the dismiss.
        saveBoolean(
            viewModel.preferencesRepository.preferences,
            "is_user_already_seen_ua_country_changes",
            true
        )
        super.onDismiss(dialog)
    }

}
