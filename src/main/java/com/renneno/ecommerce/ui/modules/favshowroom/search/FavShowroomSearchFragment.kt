/*
 * Runs the showroom search screen. It binds the view model to the layout, asks it to load data,
 * and passes each emitted item list to the adapter's differ. For the life of the view, it handles
 * back presses and shows the view model's added and removed events as snackbars that call
 * showMessageAction.
 */
package com.renneno.ecommerce.ui.modules.favshowroom.search

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import adapter.SearchAdapter
import callback.SearchCallback
import pl.com.renneno.ecommerce.R
import databinding.FavShowroomSearchBinding

class FavShowroomSearchFragment : BaseFragment<FavShowroomSearchBinding, FavShowroomSearchViewModel>(R.layout.fragment_fav_showroom_search) {

    override val viewModel: FavShowroomSearchViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Without a lifecycle owner, LiveData used in layout expressions would not refresh.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@FavShowroomSearchFragment.viewModel
        }

        viewModel.loadData()

        val adapter = SearchAdapter()
        binding.recyclerView.adapter = adapter

        viewModel.items.observe(viewLifecycleOwner) {
            // The differ compares the new list on a background thread. It runs the SearchCallback
            // once the list is committed.
            adapter.differ.submitList(it, SearchCallback(this))
        }

        // Back press closes the search first, otherwise leaves the screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // A null visibility fails this comparison with true, so a back press then navigates
            // away.
            if (viewModel.isSearchVisible.value == true) {
                viewModel.toggleSearch()
            } else {
                viewModel.navigateBack()
            }
        }

        viewModel.addedEvent.observe(viewLifecycleOwner) {
            Snackbar.make(binding.root, R.string.fav_showroom_search_added, Snackbar.LENGTH_LONG)
                .setAction(R.string.fav_showroom_menu_fav_showroom) { showMessageAction(DEFAULT_INDEX) }
                .show()
        }

        viewModel.removedEvent.observe(viewLifecycleOwner) {
            Snackbar.make(binding.root, R.string.fav_showroom_search_removed, Snackbar.LENGTH_LONG)
                .setAction(R.string.fav_showroom_search_undo) { showMessageAction(1) }
                .show()
        }
    }

    companion object {
        /**
         * The added snackbar passes this index, while the removed snackbar passes 1.
         */
        const val DEFAULT_INDEX = 0
    }

}
