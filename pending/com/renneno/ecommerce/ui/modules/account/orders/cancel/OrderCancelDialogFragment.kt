package com.renneno.ecommerce.ui.modules.account.orders.cancel

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import cn.ComposeDialogFragment
import com.renneno.ecommerce.R
import wx.OrderCancelDialog

class OrderCancelDialogFragment : ComposeDialogFragment() {

    @Composable
    override fun Content() {
        // Going back to the orders list keeps that screen on the stack, while dismissing only pops
        // this dialog.
        OrderCancelDialog(
            navigateToOrdersList = {
                findNavController().popBackStack(R.id.navigation_account_orders_list, false)
            },
            onDismiss = { findNavController().navigateUp() }
        )
    }
}
