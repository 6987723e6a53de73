/*
 * Shows the favourite showroom list: binds the view model to the layout, starts loading, pushes
 * each emitted item list into the adapter, and answers each removal event with a long snackbar
 * whose undo action calls the view model's undoRemove.
 */
package com.renneno.ecommerce.ui.modules.favshowroom.list

import adapters.FavShowroomAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseFragment
import bindings.FragmentFavShowroomListBinding
import com.google.android.material.snackbar.Snackbar
import pl.com.renneno.ecommerce.R

class FavShowroomListFragment :
    BaseFragment<FragmentFavShowroomListBinding, FavShowroomListViewModel>(R.layout.fragment_fav_showroom_list) {

    override val viewModel: FavShowroomListViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using the view's lifecycle rather than the fragment's stops layout bindings from
        // updating a destroyed view when the fragment is kept on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Runs on every view creation, so returning to this fragment reloads the list.
        viewModel.loadData()

        val adapter = FavShowroomAdapter(5)

        binding.recyclerView.adapter = adapter

        viewModel.items.observe(
            viewLifecycleOwner,
            { items -> adapter.submitList(items) },
        )

        viewModel.removedEvent.observe(viewLifecycleOwner) {
            val snackbar = Snackbar.make(binding.root, R.string.fav_showroom_search_removed, Snackbar.LENGTH_LONG)
            snackbar.setAction(
                R.string.fav_showroom_search_undo,
                UndoClickListener { viewModel.undoRemove() },
            )
            snackbar.show()
        }
    }

    /**
     * Wraps a Kotlin lambda as a View.OnClickListener, ignoring the clicked view.
     */
    private class UndoClickListener(private val clickListener: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) {
            this.clickListener()
        }
    }
}
