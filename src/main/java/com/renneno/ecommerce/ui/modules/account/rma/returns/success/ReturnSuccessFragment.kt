package com.renneno.ecommerce.ui.modules.account.rma.returns.success

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.returns3.ReturnsSuccessAdapter
import dagger.hilt.android.AndroidEntryPoint
import pl.com.renneno.ecommerce.R

/**
 * The return's success (`returnSuccess_fragment`; declared nowhere, written from its pieces: the view model, its binding
 * and the instructions' rows): what to do with the parcel for the picked shipping method, the documents to download and
 * the way on to the returns history.
 */
@AndroidEntryPoint
class ReturnSuccessFragment : Hilt_ReturnSuccessFragment(R.layout.fragment_returns_success) {

    override val viewModel: ReturnSuccessViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.invalidateAll()
        val adapter = ReturnsSuccessAdapter()
        binding.recyclerView.adapter = adapter
        viewModel.instructions.observe(viewLifecycleOwner, adapter::submitList)
    }
}
