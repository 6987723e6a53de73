/*
 * Shows the wishlist as a Compose screen driven by a WishlistViewModel. Each view creation
 * registers a listener for size-chooser results and collects the view model's events; every event
 * shows the same products-removed snackbar with an OK action.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.MiscHelpers
import pl.com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.wishlist.HiltWishlistBaseFragment
import app.util.FragmentResultBus
import kotlinx.coroutines.launch

class WishlistFragment : HiltWishlistBaseFragment() {

    private val viewModelDelegate: WishlistViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is registered again on each view creation under the size_chooser_selected
        // key.
        FragmentResultBus.setResultListener(this, "size_chooser_selected", SizeChooserResultListener(this))

        // Collect view model effects while the view is at least started.
        val events = viewModelDelegate.events
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and resumes when the view starts again. Each event,
            // whatever its content, shows one snackbar.
            events
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { MiscHelpers.createSnackbarMessage(R.string.wish_list_products_removed, 0, requireView(), requireView()).run { setAction(R.string.general_ok) { }; show() } }
        }
    }

    /**
     * This exposes the same lazily created instance to the base class.
     */
    override val viewModel: WishlistViewModel get() = viewModelDelegate

    @Composable
    override fun handleNavigation() {
        WishlistScreen(viewModelDelegate)
    }
}
