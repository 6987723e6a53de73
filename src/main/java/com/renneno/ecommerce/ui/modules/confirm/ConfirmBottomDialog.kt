/*
 * Shows a confirmation bottom dialog and, once its view exists, binds a view model scoped to this
 * dialog to the layout, with swiping turned off.
 */
package com.renneno.ecommerce.ui.modules.confirm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.benefits.ConfirmBottomDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class ConfirmBottomDialog : Hilt_ConfirmBottomDialog(R.layout.bottom_dialog_confirm) {
    override val baseViewModel by viewModels<ConfirmBottomDialogViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSwipeEnabled(false)

        binding.apply {
            // Data binding needs a lifecycle owner to observe LiveData, and the view's lifecycle
            // ends that observation when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = baseViewModel
        }
    }
}
