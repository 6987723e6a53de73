/*
 * Shows the view model's machine items in a vertical list and binds the layout to the view model.
 * Each time the observed items emit, the whole list is resubmitted to the adapter.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix.choose

import base.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.modules.welbenix.choose.WelbeNixChooseViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.WelbeNixChooseBinding
import extensions.addItemDecorationEnrichment as addSpacing

@AndroidEntryPoint
internal class WelbeNixChooseFragment :
    BaseFragment<WelbeNixChooseBinding, WelbeNixChooseViewModel>(R.layout.clothes_machine_choose) {
    override val viewModel: WelbeNixChooseViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // Setting the lifecycle owner lets data-binding expressions in the layout follow the view
        // model's observable values while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // lista
        val listAdapter = WelbeNixChooseAdapter(ListMode.CLOTHES_MACHINE)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            addSpacing(0f, 8f)
        }

        // Observing with the view's lifecycle ends updates when the view is destroyed, so an
        // adapter from a discarded view is never fed.
        viewModel.machineItems.observe(viewLifecycleOwner) { items ->
            listAdapter.submitList(items)
        }
    }
}
