/*
 * Hosts the clothes machine start layout through data binding, with its view model supplied
 * through Hilt.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix.start

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentClothesMachineStartBinding

@AndroidEntryPoint
class WelbeNixStartFragment :
    BaseFragment<FragmentClothesMachineStartBinding, WelbeNixStartViewModel>(R.layout.fragment_clothes_machine_start) {

    override val viewModel: WelbeNixStartViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData in binding expressions would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        // Starts loading the regulation after the binding is set up, passing false for showing it
        // afterwards.
        viewModel.loadRegulation(false)
    }
}
