/*
 * Shows the help entries as a vertical list. It binds the layout to HelpViewModel, attaches a
 * HelpAdapter with a divider decoration to the RecyclerView, and pushes each list that helpItems
 * emits into the adapter. The same view model instance is handed to the base class through
 * createViewModel.
 */
package com.renneno.ecommerce.ui.modules.help

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.ui.base.BaseRxViewModel as BaseViewModel
import databinding.FragmentHelpBinding
import decorations.CartItemDecoration as DividerDecoration
import helpitems.HelpAdapter
import pl.com.renneno.ecommerce.R

class HelpFragment : BaseFragment<FragmentHelpBinding>(R.layout.fragment_help, 9) {

    private val helpViewModel: HelpViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            vm = helpViewModel
        }
        val adapter = HelpAdapter()
        binding.linearList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter

            addItemDecoration(DividerDecoration(context))
        }

        // The observer is tied to viewLifecycleOwner, so re-creating the view does not stack extra
        // observers feeding the same adapter.
        helpViewModel.helpItems.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun createViewModel(): BaseViewModel = helpViewModel
}
