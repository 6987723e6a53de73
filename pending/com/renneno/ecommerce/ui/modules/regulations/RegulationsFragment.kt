/*
 * Shows the regulations as a vertical list: the view model's regulations LiveData fills a
 * RegulationsAdapter, and a tap on a row goes back to the view model's
 * navigateToCorrectRegulation, which picks the next screen.
 */
package com.renneno.ecommerce.ui.modules.regulations

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import pl.com.renneno.ecommerce.R
import q2.DividerItemDecoration
import y6.FragmentRegulationsBinding
import oa.BaseFragment

class RegulationsFragment :
    BaseFragment<FragmentRegulationsBinding, RegulationsViewModel>(
        R.layout.fragment_regulations, 11) {

    override val viewModel: RegulationsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // Tying the binding to the view's lifecycle lets data-bound expressions follow LiveData
        // only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        val regulationsAdapter = RegulationsAdapter()
        regulationsAdapter.onItemClickListener = viewModel::navigateToCorrectRegulation

        binding.regulationsRecycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = regulationsAdapter
            addItemDecoration(
                DividerItemDecoration(
                    context
                )
            )
        }

        // Each emission replaces the whole list and redraws every row, with no per-item change
        // animation.
        viewModel.regulations.observe(viewLifecycleOwner) {
            regulationsAdapter.items = it
            regulationsAdapter.notifyDataSetChanged()
        }
    }
}
