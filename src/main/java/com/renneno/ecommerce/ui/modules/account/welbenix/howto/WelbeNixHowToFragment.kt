/*
 * Shows how-to instructions in a vertical RecyclerView. The binding comes from BaseFragment and is
 * tied to the view model and the view lifecycle. The adapter starts with
 * WelbeNixHowToAdapter.steps, and its list is replaced each time the instructions LiveData emits.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix.howto

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import clothesmachinehowto.WelbeNixHowToAdapter
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.welbenix.howto.WelbeNixHowToViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ClothesMachineHowToBinding

@AndroidEntryPoint
class WelbeNixHowToFragment : BaseFragment<ClothesMachineHowToBinding, WelbeNixHowToViewModel>(R.layout.clothes_machine_how_to) {

    override val viewModel by viewModels<WelbeNixHowToViewModel>()

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast assumes BaseFragment inflated ClothesMachineHowToBinding for this layout; any
        // other binding type throws ClassCastException.
        val binding = requireBinding() as ClothesMachineHowToBinding
        binding.apply {
            // Using the view lifecycle rather than the fragment lets LiveData-bound expressions in
            // the layout stop updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@WelbeNixHowToFragment.viewModel
        }

        val adapter = WelbeNixHowToAdapter(WelbeNixHowToAdapter.steps)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setAdapter(adapter)
        }

        // Each emitted list is handed to the adapter through submitList, replacing the initial
        // steps. Observation ends when the view lifecycle is destroyed.
        viewModel.instructions.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
