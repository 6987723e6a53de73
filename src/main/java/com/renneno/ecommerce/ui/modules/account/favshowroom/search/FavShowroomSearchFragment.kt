/*
 * Shows a category search screen bound to its view model, feeding each observed category list into
 * a list adapter. Observers chain view-model events: a submitted query asks for the field to be
 * cleared, the clear event empties the edit text, and a refresh event reloads categories. Back
 * presses are taken over while the view is active.
 */
package com.renneno.ecommerce.ui.modules.account.favshowroom.search

import adapters.CategoryListAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import app.UnsupportedLanguageAction
import base.BaseFragment
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FavShowroomSearchFragmentBinding
import livedata.observeNonNull

@AndroidEntryPoint
class FavShowroomSearchFragment : BaseFragment<FavShowroomSearchFragmentBinding, FavShowroomSearchViewModel>(R.layout.fav_showroom_search_fragment) {
    override val viewModel: FavShowroomSearchViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so layout-bound LiveData updates follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Any language other than Polish triggers the action
        if (!listOf("pl").contains(viewModel.localeProvider.languageCode)) {
            viewModel.sendAction(UnsupportedLanguageAction())
        }

        val categoryAdapter = CategoryListAdapter(
            location = DisplayName.FAV_SHOWROOM_SEARCH
        )
        binding.categories.adapter = categoryAdapter

        viewModel.categories.observeNonNull(viewLifecycleOwner) {
            categoryAdapter.submitList(it)
            // Each new list resets the scroll position, so fresh results start at the top.
            binding.scroller.scrollTo(0, 0)
        }

        // Enabled at once, this callback consumes back presses, so the fragment is hidden through
        // the view model instead of being popped.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            binding.textInput.requestFocus()
            viewModel.hideFragment()
        }

        // The submitted value is ignored; its arrival alone triggers the clear.
        viewModel.querySubmitted.observeNonNull(viewLifecycleOwner) {
            viewModel.clearSearchEditText()
        }

        viewModel.clearSearchEditTextEvent.observeNonNull(viewLifecycleOwner) {
            binding.textInputEditText.text?.clear()
        }

        viewModel.refreshQuery.observeNonNull(viewLifecycleOwner) {
            viewModel.loadCategories()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
