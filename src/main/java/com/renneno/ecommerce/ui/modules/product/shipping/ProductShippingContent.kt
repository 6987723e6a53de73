package com.renneno.ecommerce.ui.modules.product.shipping

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The older shipping screen (declared nowhere; written from its fragment): the deliveries available (a tab each,
 * [onTypeChanged] its index), the shop's delivery methods with their prices, the product's delivery time and the
 * free-delivery threshold.
 */
@Composable
fun ProductShippingContent(viewModel: ProductShippingViewModel, onTypeChanged: (Int) -> Unit) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.padding(16.dp)) {
        if (state.isLoading) Text("Loading…")
        Row {
            listOf(state.isHomeAvailable to "Home delivery", state.isCollectAvailable to "Collect in store", state.isExpressAvailable to "Express")
                .forEachIndexed { index, (available, label) -> if (available) TextButton(onClick = { onTypeChanged(index) }) { Text(label) } }
        }
        state.shipmentResponse?.shipments?.forEach { Text("${it.name}: ${if (it.isFree == true) "Free" else it.price.orEmpty()}") }
        state.estimatedShipping?.deliveryTime?.let { Text("Delivery time: $it") }
        state.storeConfig?.freeShippingThresholdAmount?.let { Text("Free delivery from $it ${state.storeConfig?.defaultDisplayCurrencyCode.orEmpty()}") }
    }
}
