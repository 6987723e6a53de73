/*
 * Shows the favourite-showroom menu as a list: a new adapter is bound to the recycler view, and
 * each list the view model publishes is handed to it.
 */
package com.renneno.ecommerce.ui.modules.favshowroom.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.BaseFragment
import com.renneno.ecommerce.ui.modules.account.ItemsAdapter
import pl.com.renneno.ecommerce.R
import databinding.FavShowroomMenuBinding

class FavShowroomMenuFragment : BaseFragment<FavShowroomMenuBinding>(R.layout.fragment_fav_showroom_menu) {

    override val viewModel: FavShowroomMenuViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ItemsAdapter()
        binding.recyclerView.adapter = adapter

        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed.
        // The list set in the view model's init arrives once the view becomes active.
        viewModel.menuItems.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }
    }

}
