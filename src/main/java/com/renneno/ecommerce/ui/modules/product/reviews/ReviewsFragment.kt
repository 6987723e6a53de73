/*
 * Shows a product's reviews as one scrolling list: a header adapter followed by a paging adapter,
 * joined with ConcatAdapter. Paging data comes from the view model's loadStates LiveData and is
 * pushed into the paging adapter. Load-state changes flow the other way, into onPagingState.
 * Messages from the view model are fed straight back to its own handleMessage.
 */
package com.renneno.ecommerce.ui.modules.product.reviews

import androidx.recyclerview.widget.ConcatAdapter as AdapterGroup
import adapter.CartItemAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentReviewsBinding
import reviewlist.ReviewDiffCallback
import reviewlist.ReviewPagingAdapter

@AndroidEntryPoint
class ReviewsFragment : BaseFragment<FragmentReviewsBinding>(R.layout.fragment_reviews_paged) {

    override val viewModel: ReviewsViewModel by viewModels()

    /**
     * Held as a field, so one header adapter lives for the whole fragment, while the paging
     * adapter is rebuilt each time the view is created.
     */
    private val headerAdapter = CartItemAdapter(ReviewDiffCallback.HEADER, 11)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = ReviewPagingAdapter(ReviewDiffCallback.REVIEW)

        // Every load-state change of this adapter reaches the view model through this method
        // reference.
        adapter.addLoadStateListener(viewModel::onPagingState)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // ConcatAdapter puts all header items above all review items in a single list.
            this.adapter = AdapterGroup(headerAdapter, adapter)
        }
        // Submitting against the view lifecycle ties each PagingData collection to the current
        // view.
        viewModel.loadStates.observe(viewLifecycleOwner) {
            adapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
        viewModel.messages.observe(viewLifecycleOwner) {
            viewModel.handleMessage(it)
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
