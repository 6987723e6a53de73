/*
 * Shows the returns success screen. It binds the view model to the layout and pushes the view
 * model's items into a recycler adapter, the same way the shipment screen does. It listens for no
 * results from other screens.
 */
package com.renneno.ecommerce.ui.modules.returns.common.success

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.ReturnsSuccessFragmentBinding
import observers.ObserverAdapter
import successitems.ReturnsSuccessAdapter

@AndroidEntryPoint
class ReturnsSuccessFragment :
    BaseFragment<
            ReturnsSuccessFragmentBinding>(R.layout.returns_success_fragment) {

    override val viewModel: ReturnsSuccessViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        val adapter = ReturnsSuccessAdapter(ReturnsSuccessAdapter.diffCallback)
        binding.recyclerView.adapter = adapter
        // The observer is tied to viewLifecycleOwner, so list updates stop when the view is
        // destroyed.
        viewModel.items.observe(viewLifecycleOwner, ObserverAdapter(adapter::submitList))
    }
}
