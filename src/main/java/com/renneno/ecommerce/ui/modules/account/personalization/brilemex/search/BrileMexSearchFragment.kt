/*
 * Runs the favourite store search screen. It binds the view model to the layout, fills the results
 * list from the view model's stores, and forwards the search visibility, removal and addition
 * events and the back press. Each forward builds a new BrileMexSearchHandler with its own mode
 * number and calls it with the emitted value, or null for back.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.brilemex.search

import adapters.SimpleListAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import app.brilemex.BrileMexSearchHandler
import app.brilemex.BrileMexSearchItemCallback
import app.brilemex.BrileMexSearchRunnable
import app.databinding.BrileMexSearchBinding
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.renneno.ecommerce.R

/** The favourite store search (`fav_store_search_fragment`), written from its binding, view model, handler and list callback. */
@AndroidEntryPoint
class BrileMexSearchFragment : BaseFragment<BrileMexSearchBinding, BrileMexSearchViewModel>(R.layout.fav_store_search_fragment) {
    override val viewModel: BrileMexSearchViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a lifecycle owner set, the layout's bindings follow LiveData, and tying them to the
        // view lifecycle stops updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val adapter = SimpleListAdapter(BrileMexSearchItemCallback, 3)
        binding.resultsList.adapter = adapter
        viewModel.stores.observe(viewLifecycleOwner) { adapter.submitList(it, BrileMexSearchRunnable(this, 1)) }
        viewModel.searchVisible.observe(viewLifecycleOwner) { BrileMexSearchHandler(this, 0)(it) }
        viewModel.removedEvent.observe(viewLifecycleOwner) { BrileMexSearchHandler(this, 2)(it) }
        viewModel.addedEvent.observe(viewLifecycleOwner) { BrileMexSearchHandler(this, 3)(it) }
        // The callback is registered with the view's lifecycle owner, so it is removed with the
        // view and handles back presses only while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { BrileMexSearchHandler(this@BrileMexSearchFragment, 1)(null) }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
