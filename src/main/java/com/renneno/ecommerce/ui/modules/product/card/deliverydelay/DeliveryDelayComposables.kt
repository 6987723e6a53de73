package com.renneno.ecommerce.ui.modules.product.card.deliverydelay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The delivery-delay dialog's content (written from ProductDeliveryDelayDialogFragment's call): its title over its text. */
object DeliveryDelayComposables {
    @Composable
    fun show(title: String, text: String) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            Text(text = text)
        }
    }
}
