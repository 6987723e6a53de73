/*
 * Shows the showrooms from AvailabilityShowroomViewModel as a vertical list with dividers, and
 * binds the layout to that view model. The adapter starts empty and its items are replaced each
 * time the showrooms LiveData emits. A tap on any row goes through ShowroomSelectionHandler to the
 * view model's navigation call.
 */
package com.renneno.ecommerce.ui.modules.availability.showroom

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.availability.AvailabilityAdapter
import app.ui.base2.BindingFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ShowroomBinding
import androidx.recyclerview.widget.DividerItemDecoration
import com.renneno.ecommerce.data.api.models.Showroom
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class AvailabilityShowroomFragment :
    BindingFragment<ShowroomBinding>(R.layout.fragment_availability_showroom) {

    override val viewModel: AvailabilityShowroomViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties data-binding observation to the view's lifecycle, so bound LiveData stops updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        val adapter = AvailabilityAdapter(2).apply {
            items = emptyList()
            // The clicked item is cast to Showroom before it is passed on.
            onItemClick = { ShowroomSelectionHandler(this@AvailabilityShowroomFragment)(it as Showroom) }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        // Each emission replaces the whole list and redraws every row.
        viewModel.showrooms.observe(viewLifecycleOwner) { adapter.items = it; adapter.notifyDataSetChanged() }
    }
}
