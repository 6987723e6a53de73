/*
 * Shows the confirmation screen for the order whose id arrives in the navigation arguments. It
 * copies that id into the view model and binds the view model to the layout.
 */
package com.renneno.ecommerce.ui.modules.confirm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import confirmation.ConfirmFragmentArgs
import com.renneno.ecommerce.ui.modules.confirm.ConfirmViewModel
import databinding.ConfirmFragmentBinding
import pl.com.renneno.ecommerce.R

class ConfirmFragment : BaseFragment<ConfirmFragmentBinding, ConfirmViewModel>(
    layoutId = R.layout.fragment_confirm
) {

    override val viewModel: ConfirmViewModel by viewModels()

    private val args by navArgs<ConfirmFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.orderId = args.orderId
        binding.run {
            // Tying the binding to the view's lifecycle makes LiveData in the layout update only
            // while the view exists, not for the whole fragment.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ConfirmFragment.viewModel
        }
    }
}
