/*
 * Shows the favourite-showroom menu as a vertical list of option cards fed by the view model. It
 * can also skip the menu entirely: if the navigation arguments set either flag, it navigates away
 * at once. The nearby-dialog flag is checked before the search flag.
 */
package com.renneno.ecommerce.ui.modules.account.favshowroom.menu

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import databinding.FavShowroomMenuBinding
import com.renneno.ecommerce.R
import dagger.hilt.android.AndroidEntryPoint
import favshowroommenu.BestsellerCategoryOpenedEvent
import favshowroommenu.FavShowroomMenuViewModel
import favshowroommenu.OrdersStationaryViewModel
import favshowroommenu.ProductSelectedEvent
import adapters.OptionCardAdapter

@AndroidEntryPoint
class FavShowroomMenuFragment : BaseFragment<FavShowroomMenuBinding, FavShowroomMenuViewModel>(R.layout.fragment_fav_showroom_menu) {

    private val navArgs: OrdersStationaryViewModel by navArgs()

    override val viewModel: FavShowroomMenuViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments may ask to skip the menu and go straight to another destination
        if (navArgs.openNearbyBottomDialog) {
            findNavController().navigate(ProductSelectedEvent())
            // Returning here skips the list and back-handler setup, because the fragment is
            // navigating away.
            return
        }
        if (navArgs.openSearchSubmitEvent) {
            findNavController().navigate(BestsellerCategoryOpenedEvent())
            return
        }

        val listAdapter = OptionCardAdapter(1)

        binding<FavShowroomMenuBinding>().recyclerView.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
            // With a fixed size, RecyclerView does not re-measure its own bounds when items
            // change.
            setHasFixedSize(true)
        }
        // Each list the view model emits is passed to the adapter, but only while the view exists.
        viewModel.optionCards.observe(
            viewLifecycleOwner,
            listAdapter::submitList,
        )

        // The callback is enabled and tied to the view lifecycle. Back presses go to
        // dispatchOnBackEvent instead of the default action.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true,
        ) { dispatchOnBackEvent() }
    }

    companion object {
        const val ZERO = 0
    }
}
