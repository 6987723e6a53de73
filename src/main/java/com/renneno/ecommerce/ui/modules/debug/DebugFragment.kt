/*
 * Shows the debug view model's item list in a recycler view: each list the view model publishes is
 * passed to a fresh ItemsAdapter that is attached to the recycler.
 */
package com.renneno.ecommerce.ui.modules.debug

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import searchscreen.BaseFragment
import com.renneno.ecommerce.ui.modules.account.ItemsAdapter
import dagger.hilt.android.AndroidEntryPoint
import pl.com.renneno.ecommerce.R
import app.databinding.FragmentDebugBinding

@AndroidEntryPoint
class DebugFragment : BaseFragment<DebugViewModel, FragmentDebugBinding>(R.layout.fragment_debug) {

    override val viewModel: DebugViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ItemsAdapter()
        // The observer is bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        binding.recyclerView.adapter = adapter
    }
}
