/*
 * Hosts the pickup point picker: binds the layout to CartPacketeryPointViewModel, pushes its
 * points into a CartPacketeryPointAdapter and sends row taps to selectPoint. The view model's
 * searchVisible opens or closes the soft keyboard, and a keyboard listener clears the search
 * field's focus when the keyboard closes. Back presses go to handleBackPress while the view
 * exists. Observers and the back callback are tied to viewLifecycleOwner, so they end with the
 * view, and the keyboard subscription is disposed in onDestroyView.
 */
package com.renneno.ecommerce.ui.modules.cartpacketerypoint

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentCartPacketeryBinding
import base.BaseFragment
import io.reactivex.rxjava3.disposables.Disposable
import keyboard.FragmentHelper
import pl.com.renneno.ecommerce.R

class CartPacketeryPointFragment :
    BaseFragment<FragmentCartPacketeryBinding, CartPacketeryPointViewModel>(R.layout.fragment_cart_packetery) {
    override val viewModel by viewModels<CartPacketeryPointViewModel>()

    private var disposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CartPacketeryPointFragment.viewModel
        }

        initializeRecyclerView()

        // This runs on each view creation, and the view model disposes the stream left from the
        // previous view.
        viewModel.initializeSearchStream(viewLifecycleOwner)

        val searchInput: EditText = binding.cartShowroomSearch
        // When search is shown, the input is focused before showSoftInput, because the keyboard
        // attaches to the focused view. Hiding it only needs the window token.
        viewModel.searchVisible.observe(viewLifecycleOwner) { visible ->
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            if (visible) {
                searchInput.requestFocus()
                inputMethodManager?.showSoftInput(searchInput, 0)
            } else {
                inputMethodManager?.hideSoftInputFromWindow(searchInput.windowToken, 0)
            }
        }

        // Unregistered again in onDestroyView
        disposable = FragmentHelper.registerKeyboardListener(requireActivity()) { isOpen ->
            if (!isOpen) {
                binding.cartShowroomSearch.clearFocus()
            }
        }

        initializeBackPressedDispatcher()
    }

    private fun initializeRecyclerView() {
        val cartShowroomAdapter = CartPacketeryPointAdapter().apply {
            // A tap goes straight to the view model, which stores the point and closes search.
            onItemClickListener = viewModel::selectPoint
        }

        binding.cartShowroomRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = cartShowroomAdapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }

        // Each emission, whether from a full load or a search result, replaces the whole adapter
        // list.
        viewModel.points.observe(viewLifecycleOwner) { cartShowroomAdapter.points = it }
    }

    private fun initializeBackPressedDispatcher() {
        // The callback is bound to the view lifecycle, so it is removed with the view, and while
        // the view exists it handles every back press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.handleBackPress()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    companion object {
        const val defaultValue = 0
    }
}
