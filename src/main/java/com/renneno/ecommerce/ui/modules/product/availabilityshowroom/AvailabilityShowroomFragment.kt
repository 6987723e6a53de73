/*
 * Shows a product's showroom availability as a list. The view model's results LiveData supplies
 * the showroom entries, and each emission replaces the adapter's list. A notify action in a row
 * routes to the view model's navigation.
 */
package com.renneno.ecommerce.ui.modules.product.availabilityshowroom

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.R
import com.renneno.ecommerce.databinding.FragmentAvailabilityShowroomBinding
import com.renneno.ecommerce.ui.base.BaseFragment
import androidx.recyclerview.widget.DividerItemDecoration
import com.renneno.ecommerce.ui.modules.availabilityshowroom.AvailabilityShowroomAdapter as ShowroomAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AvailabilityShowroomFragment : BaseFragment<FragmentAvailabilityShowroomBinding>(R.layout.fragment_availability_showroom) {

    override val viewModel: AvailabilityShowroomViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // The lambda passes nothing from the row to the view model, so every row triggers the same
        // navigation call.
        val adapter = ShowroomAdapter().apply { onAvailabilityNotifyClickListener = { viewModel.navigateToAvailabilityNotify() } }
        // The list stays empty until the first results emission arrives.
        adapter.showrooms = listOf()
        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            it.addItemDecoration(DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL))
        }

        viewModel.results.observe(viewLifecycleOwner) {
            adapter.showrooms = it
            // A full refresh is requested after each assignment, so every row is rebound.
            adapter.notifyDataSetChanged()
        }
    }
}
