/*
 * Lists the showrooms that stock one product variant in a city. onCreate passes the navigation
 * arguments to the view model and starts the load. onViewCreated wires the binding, the list and
 * its dividers, then copies the view model's showrooms LiveData into the adapter. A tap on a row's
 * notify label asks the view model to navigate, and the tapped showroom is not passed on.
 */
package com.renneno.ecommerce.ui.modules.availabilityshowroom

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.availability.AvailabilityShowroomFragmentArgs
import searchscreen.BaseFragment
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.FragmentAvailabilityShowroomBinding

class AvailabilityShowroomFragment : BaseFragment<AvailabilityShowroomViewModel, FragmentAvailabilityShowroomBinding>(R.layout.fragment_availability_showroom) {

    override val viewModel by viewModels<AvailabilityShowroomViewModel>()

    private val args by navArgs<AvailabilityShowroomFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model reads these three values when it builds its request, so they are assigned
        // before loadData runs.
        viewModel.city = args.city
        viewModel.productVariant = args.productVariant
        viewModel.productId = args.productId
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = (this.binding as FragmentAvailabilityShowroomBinding).apply {
            // Uses the view's lifecycle, not the fragment's, so bound LiveData stop updating once
            // the view is destroyed while the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AvailabilityShowroomFragment.viewModel
        }
        val adapter = AvailabilityShowroomAdapter().apply {
            onAvailabilityNotifyClickListener =
                {
                    viewModel.navigateToAvailabilityNotify()
                }
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }

        viewModel.showrooms.observe(viewLifecycleOwner) {
            adapter.showrooms = it
            // The adapter's list setter does not notify, so each new list redraws every row.
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
