/*
 * Screen for adding a product review: it hands the product from its navigation arguments to its
 * view model, binds the layout to that view model, and reacts to the submitted flag through
 * SubmittedObserver.
 */
package com.renneno.ecommerce.ui.modules.reviewadd

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.ReviewAddBinding
import fragments.BaseFragment
import fragments.ReviewAddFragmentArgs
import observers.SubmittedObserver
import pl.com.renneno.ecommerce.R

class ReviewAddFragment : BaseFragment(R.layout.fragment_review_add) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate, before any view exists, so the lateinit product is set before the
        // layout is bound.
        viewModel.product = navArgs.product
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding<ReviewAddBinding> {
            viewModel = this@ReviewAddFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            // Tied to viewLifecycleOwner so the observation ends when the view is destroyed, not
            // the fragment.
            this@ReviewAddFragment.viewModel.submitted.observe(viewLifecycleOwner, SubmittedObserver(this@ReviewAddFragment))
        }
    }

    override val viewModel: ReviewAddViewModel by viewModels()

    private val navArgs: ReviewAddFragmentArgs by navArgs()

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
