/*
 * Lists the items a user can pick for a return. When the view is created, it binds the layout to
 * ReturnsSelectViewModel and creates a ReturnsSelectAdapter for the RecyclerView. It then hands
 * each new value of the view model's items LiveData to the adapter's submitList.
 */
package com.renneno.ecommerce.ui.modules.returns.common.select

import databinding.ReturnsSelectBinding

import returns.ReturnsSelectAdapter

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReturnsSelectFragment :
    BaseFragment<ReturnsSelectBinding>(R.layout.returns_select) {

    override val viewModel by viewModels<ReturnsSelectViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding<ReturnsSelectBinding> {
            // Lets LiveData-driven binding expressions update only while this fragment's view
            // exists.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@ReturnsSelectFragment.viewModel

            val returnsSelectAdapter =
                ReturnsSelectAdapter(ReturnsSelectAdapter.DIFF_CALLBACK)
            recyclerView.adapter = returnsSelectAdapter
            // The observer is tied to viewLifecycleOwner rather than the fragment, so updates stop
            // when the view is destroyed and lists are never submitted to a discarded adapter.
            this@ReturnsSelectFragment.viewModel.items.observe(
                viewLifecycleOwner,
                returnsSelectAdapter::submitList
            )
        }
    }

}
