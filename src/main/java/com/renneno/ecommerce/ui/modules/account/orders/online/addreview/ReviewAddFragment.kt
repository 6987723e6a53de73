/*
 * Hosts a Compose screen inside the data-binding layout's composeView for adding a product review.
 * The composition shows a product header only once the view model's product LiveData has a value,
 * followed by the review fields bound to the same view model. While the view model reports
 * loading, the compose view is disabled and back presses are swallowed.
 */
package com.renneno.ecommerce.ui.modules.account.orders.online.addreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentReviewAddBinding

@AndroidEntryPoint
class ReviewAddFragment : BaseFragment<FragmentReviewAddBinding, ReviewAddViewModel>(R.layout.fragment_review_add) {

    override val viewModel: ReviewAddViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.composeView.run {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The column scrolls vertically, so a long form stays reachable on small screens.
            setContent {
                val scrollState = rememberScrollState()

                // Starting from null means the product header is skipped until product emits, and
                // each later emission recomposes the column.
                val productState by viewModel.product.observeAsState(null)

                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .background(color = Color.White)
                ) {
                    productState?.let {
                        // A null code or image URL becomes an empty string here, while the name is
                        // passed through unchanged.
                        ReviewAddProductInformation(
                            code = it.code ?: "",
                            image = it.firstImageUrl ?: "",
                            title = it.name
                        )
                    }
                    ReviewAddFields(viewModel = viewModel)
                }
            }
        }
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Loading true sets isEnabled false on the compose view, and loading false sets it back to
        // true.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.composeView.isEnabled = !isLoading
        }

        // Tying the callback to viewLifecycleOwner removes it when this view is destroyed, so it
        // cannot outlive the screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            enabled = true
        ) {
            // do not allow to leave screen until the action is complete
            if (viewModel.loading.value != true) {
                // While loading is true the press is consumed and nothing happens. Disabling this
                // callback before dispatching again sends the press to the next handler instead of
                // back into this one, and it stays disabled afterwards.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
