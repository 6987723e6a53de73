/*
 * Asks the customer to confirm an order cancellation. Confirming and backing out only call the
 * passed lambdas, so the caller performs the cancel and closes the dialog.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details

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

/** The order cancel's confirmation (written from OrderDetailsCancelDialog's call): confirm, or back. */
@Composable
fun CancelDialogContent(onCancel: () -> Unit, onConfirm: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.account_details_cancel_order_text_mob))
        // The parameter order differs from the layout: onConfirm drives this filled button and
        // onCancel the text button below, while the function takes onCancel first.
        Button(onClick = onConfirm) { Text(stringResource(R.string.order_details_cancel_order)) }
        TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel_order_back)) }
    }
}
