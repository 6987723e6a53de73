/*
 * Hosts the product listing as a Compose screen driven by a fragment-scoped
 * ProductListingViewModel. Once the view exists, two listeners start: toolbar states from the view
 * model are logged as category views for analytics, and sort results posted under a fixed key are
 * handed to the view model.
 */
package com.renneno.ecommerce.ui.modules.product.listing

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.util.FragmentResultBus
import app.wrappers.HiltBaseFragment

class ProductListingFragment : HiltBaseFragment() {

    val viewModel: ProductListingViewModel by viewModels()

    override fun getBaseViewModel() = viewModel

    @Composable
    override fun renderContent() {
        ProductListingScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectTitleForAnalytics()
        // The key passed to the callback is ignored, so every result under this key goes to
        // onSortResult.
        FragmentResultBus.run { observeFragmentResult("sort_result_key") { _, result ->
            viewModel.onSortResult(result)
        } }
    }

    // Collects the title while the view is at least started
    private fun collectTitleForAnalytics() {
        // This is tied to the view's lifecycle rather than the fragment's, so collection ends with
        // the view and starts again with a new one.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            viewModel.toolbarStateFlow
                .flowWithLifecycle(owner.lifecycle, Lifecycle.State.STARTED)
                .collect { title -> logScreenView(title) }
        }
    }

    /** The listing's view for analytics: its category (the link's query) under the screen's title. */
    private fun logScreenView(state: ListingToolbarState) {
        analytics.logCategoryView(viewModel.categoryId, state.selectedCategory?.name, state.selectedCategory?.queryLink)
    }
}
