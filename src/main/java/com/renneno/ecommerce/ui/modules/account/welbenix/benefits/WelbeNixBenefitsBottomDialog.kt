/*
 * Shows a benefits dialog backed by a data-binding layout and a view model scoped to this
 * fragment. Once the view exists, the binding gets the view model.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix.benefits

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.modules.welbenix.benefits.WelbeNixBenefitsViewModel
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ClothesMachineBenefitsBinding
import dialogs.BaseBindingDialog

@AndroidEntryPoint
class WelbeNixBenefitsBottomDialog : BaseBindingDialog<ClothesMachineBenefitsBinding>(R.layout.clothes_machine_benefits) {

    override val viewModel: WelbeNixBenefitsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle lets the layout observe lifecycle-aware data such as LiveData, and
        // the observing stops when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }
}
