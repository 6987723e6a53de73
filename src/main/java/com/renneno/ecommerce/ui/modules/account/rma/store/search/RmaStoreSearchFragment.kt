/*
 * Hosts the Compose store search screen and gives the base class the same view model that drives
 * it. Each store emitted by selectedStoreFlow is returned to the calling screen as a fragment
 * result under "rmaStoreSearch", with the store stored under "store".
 */
package com.renneno.ecommerce.ui.modules.account.rma.store.search

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import rmastoresearch.BaseFragment

class RmaStoreSearchFragment : BaseFragment() {

    private val searchViewModel: RmaStoreSearchViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = searchViewModel

    @Composable
    override fun Content() {
        RmaStoreSearchScreen(searchViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        // flowWithLifecycle collects only while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.selectedStoreFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { store ->
                    // Hand the chosen store back to the calling screen
                    setFragmentResult("rmaStoreSearch", bundleOf("store" to store))
                }
        }
    }
}
