/*
 * Lets the user choose a pickup point for cart delivery, from a list or from a picker registered
 * on the activity. List clicks go to selectPoint, the view model's items replace the adapter's
 * points, and the search stream is started for this view. A point from the picker goes to
 * onPickerPointPicked, and each emitted pickerState navigates to scheduling with that state as the
 * argument.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.packeterypoint

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import delivery.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import decorations.CartItemDecoration as DividerDecoration
import handler.PickerHandler
import com.renneno.ecommerce.ui.modules.cartpacketerypoint.CartPacketeryPointAdapter as CartShowroomAdapter
import picker.PickerLauncher
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.FragmentCartPacketeryBinding
import registry.PickerRegistry

@AndroidEntryPoint
class CartPacketeryPointFragment :
    BaseFragment<FragmentCartPacketeryBinding>(R.layout.fragment_cart_packetery) {

    override val viewModel: CartPacketeryPointViewModel by viewModels()

    /**
     * Kept only so onDestroyView can unregister the launcher made in onViewCreated.
     */
    private var pickerLauncher: PickerLauncher? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout binds to the view model, so it needs the view lifecycle owner for its bound
        // values to refresh.
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CartPacketeryPointFragment.viewModel
        }

        val cartShowroomAdapter =
            CartShowroomAdapter().apply {
                // Each clicked point goes straight to the view model.
                onItemClickListener = viewModel::selectPoint
            }
        binding.cartPacketeryList.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerDecoration(context))
            adapter = cartShowroomAdapter
        }
        viewModel.items.observe(viewLifecycleOwner) {
            cartShowroomAdapter.points = it
        }
        viewModel.initializeSearchStream(viewLifecycleOwner)

        val cartPacketerySearch = binding.cartPacketerySearch
        // Only a false value acts, by clearing the search field's focus; the view model can drop
        // focus but never set it.
        viewModel.searchFocused.observe(viewLifecycleOwner) { focused ->
            if (!focused) {
                cartPacketerySearch.clearFocus()
            }
        }

        // Unregistered again in onDestroyView
        pickerLauncher =
            PickerRegistry.register(requireActivity()) { packeteryPoint ->
                viewModel.onPickerPointPicked(packeteryPoint)
            }
        PickerHandler.observe(requireActivity().lifecycle, viewLifecycleOwner) {
            viewModel.onPickerResponseAttached()
        }

        viewModel.pickerState.observe(viewLifecycleOwner) {
            findNavControllerOrNull()?.navigateOnce(
                R.id.cart_to_packetery_to_schedule,
                bundleOf(ScheduledDeliveryStartArgs.KEY to it)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new launcher is registered each time the view is created, so unregistering here keeps
        // only one registered at a time.
        pickerLauncher?.unregister()
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
