package com.renneno.ecommerce.ui.modules.account.rma.returns.store.search

import androidx.navigation.fragment.findNavController

/** The view model's one-off events (declared nowhere; written from the fragment's collect): OnBack leaves the search. */
internal fun ReturnStoreSearchFragment.handleEvent(event: ReturnStoreSearchEvent) {
    if (event == OnBack) findNavController().popBackStack()
}
