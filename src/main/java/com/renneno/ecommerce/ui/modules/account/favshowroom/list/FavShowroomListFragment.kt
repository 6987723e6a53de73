/*
 * Shows the user's favorite showrooms in a list and offers an undo snackbar after one is removed.
 * When the view is created, it binds the view model, asks it to load data, and feeds each emitted
 * item list into a CategoryListAdapter. Removal events from the view model trigger the snackbar,
 * and its undo action re-adds the store the view model remembered.
 */
package com.renneno.ecommerce.ui.modules.account.favshowroom.list

import adapters.CategoryListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import callbacks.ItemDiffCallback
import com.renneno.ecommerce.R
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import databinding.FavShowroomListFragmentBinding
import com.renneno.ecommerce.ui.base.BaseFragment
import observers.ObserverWrapper

@AndroidEntryPoint
class FavShowroomListFragment : Hilt_FavShowroomListFragment (
  R.layout.fav_showroom_list_fragment) {

  override val viewModel by viewModels< FavShowroomListViewModel> ()

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.lifecycleOwner = viewLifecycleOwner;
    binding.vm = viewModel;

    viewModel.loadData()

    val adapter = CategoryListAdapter(ItemDiffCallback)
    binding.list.adapter = adapter

    viewModel.items.observe(
      viewLifecycleOwner, ObserverWrapper(adapter::setItems))

    // Fired after a showroom has been removed from the favorites
    viewModel.event.observe(
      viewLifecycleOwner, ObserverWrapper { _: Unit -> showRemovedSnackbar() })
  }

  private fun showRemovedSnackbar() {
    // If no store has been recorded, there is nothing to undo, so no snackbar is shown.
    val store = viewModel.selectedStore ?: return
    Snackbar.make(requireView(), R.string.fav_showroom_removed, Snackbar.LENGTH_LONG)
      .setAction(R.string.undo) { viewModel.addToFavorite(store) }
      .show()
  }
}
