/*
 * Shows the order-cancel Compose dialog and maps its two outcomes to navigation: go back to the
 * order list, or just close.
 */
package com.renneno.ecommerce.ui.modules.account.orders.cancel

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.ordercancel.HiltOrderCancelDialogFragment
import com.renneno.ecommerce.R

class OrderCancelDialogFragment : HiltOrderCancelDialogFragment() {

    @Composable
    override fun renderContent() {
        OrderCancelDialog(
            navigateToOrdersList = {
                findNavController().popBackStack(R.id.order_list_fragment, false)
            },
            onDismiss = { findNavController().navigateUp() }
        )
    }
}
