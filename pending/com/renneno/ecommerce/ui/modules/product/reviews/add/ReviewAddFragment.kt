/*
 * Shows the add-review screen and wires its view model into the data-bound layout. When the view
 * model emits a success event the screen pops itself off the navigation stack. A back press first
 * tells the view model to discard the review, then lets the helper handle the press.
 */
package com.renneno.ecommerce.ui.modules.product.reviews.add

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentReviewAddBinding
import extensions.OnBackPressedHelper

@AndroidEntryPoint
class ReviewAddFragment :
    BaseFragment<FragmentReviewAddBinding>(R.layout.fragment_review_add) {

    override val viewModel: ReviewAddViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Data-binding expressions reading LiveData refresh only when the binding has a lifecycle
        // owner.
        binding.lifecycleOwner = viewLifecycleOwner

        // Any emission, whatever its value, triggers navigateUp.
        viewModel.successEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // The callback is scoped to the view's lifecycle owner rather than the fragment's; the
        // lambda discards before returning false.
        OnBackPressedHelper.addCallback(requireActivity().onBackPressedDispatcher, viewLifecycleOwner) {
            viewModel.discardReview()
            false
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
