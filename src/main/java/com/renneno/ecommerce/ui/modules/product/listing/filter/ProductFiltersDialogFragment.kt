/*
 * Shows the product filter sheet over the listing screen. It binds the shared listing view model
 * into the layout, feeds filter options and selected chips into two lists, and reacts to scroll,
 * selection and loading signals. Every stream is collected on the view lifecycle only while it is
 * at least started, so updates pause when the view stops and end when it is destroyed. On dismiss,
 * the options buffered while the sheet was open are folded into the view model's selection before
 * the dialog closes.
 */
package com.renneno.ecommerce.ui.modules.product.listing.filter

import adapters.SimpleListAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingViewModel
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FilterBinding as DialogFilterBinding
import filter.ProductFilterDiffCallback
import filter.ProductFiltersAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class ProductFiltersDialogFragment :
    Hilt_ProductFiltersDialogFragment(R.layout.dialog_filter) {

    /**
     * Scoped to the parent fragment, so the dialog shares selection state with the listing screen
     * and that state outlives the dialog. The sheet is the navigation host's dialog: the listing is the host's primary
     * fragment.
     */
    private val viewModel: ProductListingViewModel by viewModels(ownerProducer = { requireParentFragment().childFragmentManager.primaryNavigationFragment ?: requireParentFragment() })

    /**
     * Hands the shared listing view model to the base class rather than a dialog-scoped one.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base class exposes a general binding, so it is cast here; a layout of any other
        // binding type would throw ClassCastException.
        val binding = binding as DialogFilterBinding

        // data binding
        with(binding) {
            // Layout expressions need a lifecycle owner to observe the view model's observable
            // fields; the view lifecycle stops observation once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            listingState = viewModel
        }

        // Filter options
        val filterOptionsAdapter = ProductFiltersAdapter()

        // insets
        val root = binding.root
        // Pads the sheet's bottom by the system bars' inset so its content stays above the
        // navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            root.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        binding.sortList.adapter = filterOptionsAdapter

        // Only the item list is compared, so other ui-state changes do not resubmit the same list
        // to the adapter.
        val filterOptionsFlow = viewModel.filtersUiState
            .map { it.items }
            .distinctUntilChanged()
        val filterOptionsOwner = viewLifecycleOwner
        filterOptionsOwner.lifecycleScope.launch {
            filterOptionsFlow
                .flowWithLifecycle(filterOptionsOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    filterOptionsAdapter.submitList(it)
                }
        }

        val selectedFilterEventsFlow = viewModel.selectedFilterEventsFlow
        val selectedFilterEventsOwner = viewLifecycleOwner
        selectedFilterEventsOwner.lifecycleScope.launch {
            selectedFilterEventsFlow
                .flowWithLifecycle(selectedFilterEventsOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // A selection event may leave the item list equal, so distinctUntilChanged
                    // would skip it; rebinding every row redraws the selection marks.
                    filterOptionsAdapter.notifyDataSetChanged()
                }
        }

        // Chips
        val selectedFiltersAdapter = SimpleListAdapter(ProductFilterDiffCallback.productCallback, 1)
        binding.productList.adapter = selectedFiltersAdapter
        val chipsFlow = viewModel.filtersUiState
            .map { it.selectedChips }
            .distinctUntilChanged()
        val chipsOwner = viewLifecycleOwner
        chipsOwner.lifecycleScope.launch {
            chipsFlow
                .flowWithLifecycle(chipsOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    selectedFiltersAdapter.submitList(it)
                }
        }

        val scrollToPositionFlow = viewModel.scrollToPositionFlow
        val scrollOwner = viewLifecycleOwner
        scrollOwner.lifecycleScope.launch {
            scrollToPositionFlow
                .flowWithLifecycle(scrollOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // Negative positions are ignored, so a value below zero never scrolls the
                    // list.
                    if (it >= 0) binding.sortList.scrollToPosition(it)
                }
        }

        // Loading
        val loadingEvents = viewModel.filtersUiState.map { it.isProductsLoading }
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycleScope.launch {
            loadingEvents
                .flowWithLifecycle(loadingOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    binding.progressBar.isVisible = it
                }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        with(viewModel) {
            // Merge the buffered options into the selection
            val remainingOptions = selectedFilterOptions - selectedOptionsBuffer.toSet()
            // Buffered options come first without duplicates, then the untouched ones: the example
            // gives [C, D, A, B].
            selectedFilterOptions = selectedOptionsBuffer.distinct() + remainingOptions
            selectedOptionsBuffer = emptyList()
            // Emptying the buffer and resetting the scroll target to 0 means the next opening
            // starts from a clean state at the top.
            scrollToPositionEvents.value = 0
        }
        // The merge runs before the dialog's own dismissal so the selection is updated first.
        super.onDismiss(dialog)
    }
}
