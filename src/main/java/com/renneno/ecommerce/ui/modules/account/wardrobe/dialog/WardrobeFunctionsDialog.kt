/*
 * Shows wardrobe functions in a bottom dialog that inflates the wardrobe_functions layout with
 * data binding and hands it a Hilt-injected view model.
 */
package com.renneno.ecommerce.ui.modules.account.wardrobe.dialog

import com.renneno.ecommerce.ui.base.BaseBottomDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.WardrobeFunctionsBinding

@AndroidEntryPoint
class WardrobeFunctionsDialog :
    BaseBottomDialog<WardrobeFunctionsBinding>(R.layout.wardrobe_functions) {

    override val viewModel: WardrobeFunctionsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Ties binding observation to the view lifecycle, so bound LiveData updates the layout
            // only while the view exists.
            lifecycleOwner = viewLifecycleOwner
            // The qualified this is needed because inside apply a plain viewModel names the
            // binding's variable.
            viewModel = this@WardrobeFunctionsDialog.viewModel
        }
    }
}
