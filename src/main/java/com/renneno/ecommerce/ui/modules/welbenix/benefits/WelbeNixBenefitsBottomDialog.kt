/*
 * Shows a bottom sheet of benefits from a data-bound layout. The base class inflates the layout
 * into the binding. Once the view exists, the sheet behaviour is configured and the binding is
 * linked to the view lifecycle and the view model.
 */
package com.renneno.ecommerce.ui.modules.welbenix.benefits

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.modules.welbenix.benefits.WelbeNixBenefitsViewModel as ClothesMachineBenefitsViewModel
import com.renneno.ecommerce.ui.base.BaseBottomDialog
import bottomdialog.setUpBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.BottomDialogWelbeNixBenefitsBinding

@AndroidEntryPoint
class WelbeNixBenefitsBottomDialog :
    BaseBottomDialog<BottomDialogWelbeNixBenefitsBinding>(
        R.layout.bottom_dialog_clothes_machine_benefits,
    ) {

    /**
     * Because viewModels() scopes the view model to this fragment, it survives configuration
     * changes but is not shared with other screens.
     */
    override val viewModel: ClothesMachineBenefitsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBottomSheet(this)
        // With the view lifecycle as owner, LiveData bound in the layout updates only while the
        // view exists and stops observing when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }
}
