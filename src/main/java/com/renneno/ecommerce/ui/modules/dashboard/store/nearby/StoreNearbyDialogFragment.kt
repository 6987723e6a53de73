/*
 * Hosts the nearby-store dialog as a fragment on a Hilt-enabled base class, whose FragmentContent
 * draws the composable dialog. The fragment owns the StoreNearbyViewModel and forwards each
 * favouriteStoreResult value to the parent as a fragment result.
 */
package com.renneno.ecommerce.ui.modules.dashboard.store.nearby

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.ui.storenearby.HiltStoreNearbyDialogBase
import app.ui.storenearby.StoreNearbyViewModel

class StoreNearbyDialogFragment : HiltStoreNearbyDialogBase() {

    private val storeViewModel by viewModels<StoreNearbyViewModel>()

    override fun getViewModel() = storeViewModel

    override fun onStart() {
        // Dims the screen behind the dialog with 50% black.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.Black.copy(alpha = 0.5f).toArgb()))
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. The same
        // string is both the request key and the bundle key, so listeners must use it for both.
        storeViewModel.favouriteStoreResult.observe(viewLifecycleOwner) { result ->
            setFragmentResult("store_nearby_confirmed", bundleOf("store_nearby_confirmed" to result))
        }
    }

    @Composable
    override fun FragmentContent() {
        StoreNearbyDialog(storeViewModel)
    }
}
