/*
 * Hosts the order details Compose screen and turns view-model output into Android framework
 * actions. Once the view exists, it collects the view model's PDF URIs only while the view
 * lifecycle is at least STARTED, and opens each one in an external viewer with read permission
 * granted. It also listens for the cancel result, then tells the parent, updates the view model
 * and shows a snackbar. The same view-model instance is exposed both as the base viewModel and to
 * the Compose screen.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.account.orders.OrderDetailsHiltBase
import app.ui.MiscHelpers
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R

class OrderDetailsFragment : OrderDetailsHiltBase() {

    private val viewModelDelegate by viewModels<OrderDetailsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the view lifecycle cancels this collector when the view is destroyed, so a
        // recreated view starts its own collector.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED, so startActivity is never called while the fragment
            // is in the background.
            viewModelDelegate.openPdfReader
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { uri ->
                    startActivity(
                        Intent(Intent.ACTION_VIEW)
                            .setDataAndType(uri, "application/pdf")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                    )
                }
        }

        // On a cancel result, the parent's listener for the refresh key is notified first, with an
        // empty bundle.
        setFragmentResultListener("OrderDetailsCancelRequestKey") { _, _ ->
            parentFragmentManager.setFragmentResult(
                "RefreshOrdersRequestKey",
                Bundle.EMPTY
            )
            // Passes the currently held order back, so the view model's success handling works on
            // the same order the screen shows.
            viewModelDelegate.onOrderCanceledSuccess(viewModelDelegate.order)
            val v = requireView()
            MiscHelpers.createSnackbarMessage(R.string.order_details_cancel_success, 0, v, v)
                .setAction(R.string.general_super) { }
                .show()
        }
    }

    override val viewModel: BaseViewModel
        get() = viewModelDelegate

    @Composable
    override fun handleNavigation() {
        OrderDetailsScreen(viewModel = viewModelDelegate)
    }
}
