/*
 * Shows the user's returns as a list. It binds the layout to ReturnsListViewModel and fills the
 * RecyclerView with the view model's rmaItems through a DataBoundListAdapter. System back presses
 * go to the view model.
 */
package com.renneno.ecommerce.ui.modules.returns.list

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import adapters.DataBoundListAdapter
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import com.renneno.ecommerce.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentReturnsListBinding
import returns.ReturnsItemCallback

@AndroidEntryPoint
class ReturnsListFragment : Hilt_ReturnsListFragment(R.layout.fragment_returns_list) {
    private val viewModelLazy: ReturnsListViewModel by viewModels()

    /**
     * Hands BaseFragment the same instance held in viewModelLazy, so the base class and this
     * fragment share one view model.
     */
    override val viewModel: BaseViewModel
        get() = viewModelLazy

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentReturnsListBinding).apply {
            // Ties data-binding updates to the view lifecycle, so the binding stops observing
            // LiveData once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = viewModelLazy
        }

        val adapter = DataBoundListAdapter(ReturnsItemCallback, 9)
        (binding as FragmentReturnsListBinding).recyclerView.adapter = adapter
        viewModelLazy.rmaItems.observe(viewLifecycleOwner) {
            adapter.submit(it)
        }

        // Because the callback is registered against the view lifecycle, it is removed with the
        // view. While it is active, back presses go to the view model instead of the default
        // handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModelLazy.onBackPressed()
        }
    }
}
