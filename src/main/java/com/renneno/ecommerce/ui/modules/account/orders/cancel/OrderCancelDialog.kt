/*
 * Shows the order-cancelled message with two choices. The caller supplies both actions, so the
 * dialog itself neither navigates nor closes.
 */
package com.renneno.ecommerce.ui.modules.account.orders.cancel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R

/** The cancelled order's dialog (written from OrderCancelDialogFragment's call): on to the orders list, or closed. */
@Composable
fun OrderCancelDialog(navigateToOrdersList: () -> Unit, onDismiss: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.order_details_cancel_success))
        // The button to the list is labelled with the order list's title string, and the dismiss
        // button reuses the cancel-order back label.
        Button(onClick = navigateToOrdersList) { Text(stringResource(R.string.order_list_title)) }
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel_order_back)) }
    }
}
