/*
 * Hosts the cart's showroom list: the view model's showroomResult fills a ShowroomAdapter, and its
 * queryText is copied into the search field. A fitting-room choice can come from a picker dialog
 * or from a fragment result, and both go to onFittingRoomSelected. The picker is built anew for
 * each view in onViewCreated and shown whenever fittingRoomPickerEnabled emits. It is released in
 * onDestroyView.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.showroom

import adapters.ShowroomAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCartShowroomBinding
import picker.ShowroomPicker
import pl.com.renneno.ecommerce.R
import result.setResultListener
import common.addItemSpacing
import util.createShowroomPicker

@AndroidEntryPoint
class CartShowroomFragment : BaseFragment<FragmentCartShowroomBinding, CartShowroomViewModel>(R.layout.fragment_cart_showroom) {

    override val viewModel: CartShowroomViewModel by viewModels()

    val eventsViewModel: CartShowroomViewModel
        get() = viewModel

    private var showroomPicker: ShowroomPicker? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            cartShowroomViewModel = viewModel
        }

        // The lambda treats two items as the same only when they are equal; the number is passed
        // to the adapter as it stands.
        val showroomAdapter = ShowroomAdapter({ oldItem, newItem -> oldItem == newItem }, 2)

        binding.showroomList.apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, each submitList update is drawn at once, with no change
            // animations.
            itemAnimator = null
            adapter = showroomAdapter
            addItemSpacing(16f, 8f)
        }

        viewModel.showroomResult.observe(viewLifecycleOwner) { result ->
            showroomAdapter.submitList(result)
        }

        val searchInput = binding.cartShowroomSearch
        viewModel.queryText.observe(viewLifecycleOwner) { queryText ->
            searchInput.apply {
                // Writing only when the text differs avoids resetting the cursor, and avoids
                // echoing back a value the field itself just produced.
                if (text.toString() != queryText) setText(queryText)
            }
        }

        showroomPicker = createShowroomPicker(requireActivity()) { _, id ->
            viewModel.onFittingRoomSelected(id)
        }

        // The result arrives on the activity's fragment manager, and its bundle must hold an "id"
        // string, or the !! throws.
        setResultListener(requireActivity().supportFragmentManager, viewLifecycleOwner) { _, bundle ->
            viewModel.onFittingRoomSelected(bundle.getString("id")!!)
        }

        viewModel.fittingRoomPickerEnabled.observe(viewLifecycleOwner) {
            // The emitted value is ignored; every emission opens the picker.
            showroomPicker?.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The picker belongs to this view and is released here, so the next onViewCreated builds a
        // fresh one.
        showroomPicker?.release()
    }
}
