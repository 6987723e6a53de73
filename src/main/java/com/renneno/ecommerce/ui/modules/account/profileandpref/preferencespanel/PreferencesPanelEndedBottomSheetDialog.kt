/*
 * Shows a bottom sheet built from the preferences panel layout that the user cannot dismiss, and
 * hands its data binding the view model so the layout's bindings read from it while the view
 * lives.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.BottomsheetDialogFragmentPreferencesPanelBinding
import dialogs.BaseBottomSheetDialog

@AndroidEntryPoint
class PreferencesPanelEndedBottomSheetDialog :
    BaseBottomSheetDialog(R.layout.bottomsheet_dialog_fragment_preferences_panel) {

    override val viewModel: PreferencesPanelEndedBottomSheetDialogViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = layout as BottomsheetDialogFragmentPreferencesPanelBinding
        // Back presses and taps outside the sheet no longer close it.
        isCancelable = false
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
