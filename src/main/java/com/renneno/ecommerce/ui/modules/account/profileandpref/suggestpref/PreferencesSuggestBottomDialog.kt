/*
 * Shows a bottom dialog whose layout binding gets a suggestion value from the navigation arguments
 * and a view model supplied by Hilt. Whenever the dialog is dismissed, it writes the current local
 * time as the skip date for the add-preferences dialog, using the store exposed by that view
 * model.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.suggestpref

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.PreferencesSuggestBinding
import java.time.LocalDateTime
import preferencessuggest.PreferencesSuggestArgs
import preferencessuggest.PreferencesSuggestViewModel

@AndroidEntryPoint
class PreferencesSuggestBottomDialog : Hilt_PreferencesSuggestBottomDialog(R.layout.preferences_suggest) {

    override val viewModel by viewModels<PreferencesSuggestViewModel>()
    private val args by navArgs<PreferencesSuggestArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            this.suggestValue = args.suggestValue
            this.vm = viewModel
            // Bound to the view lifecycle, not the fragment, so that observable bindings stop
            // updating once the dialog's view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        val store = viewModel.store
        // Runs on every dismissal, whatever closed the dialog, and is written before the
        // superclass call finishes the dismissal.
        store.setSkipUserAddPrefsDialogDate(LocalDateTime.now())
        super.onDismiss(dialog)
    }
}
