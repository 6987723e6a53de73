package com.renneno.ecommerce.ui.modules.account.rma.returns.store.search

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

/**
 * The view model's one-off events (declared nowhere; written from the fragment's collect): OnBack leaves the search;
 * OnNext hands the picked shop back to the store return (its listener's `rma_store_search_result`) and leaves.
 */
internal fun ReturnStoreSearchFragment.handleEvent(event: ReturnStoreSearchEvent) {
    if (event is OnNext) setFragmentResult("rma_store_search_result", bundleOf("rma_store_search_result" to event.store))
    if (event == OnBack || event is OnNext) findNavController().popBackStack()
}
