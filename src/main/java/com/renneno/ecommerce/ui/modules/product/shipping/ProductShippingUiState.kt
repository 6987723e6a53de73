package com.renneno.ecommerce.ui.modules.product.shipping

import com.renneno.ecommerce.data.api.models.ProductEstimatedShipping
import com.renneno.ecommerce.data.api.models.ShipmentResponse
import com.renneno.ecommerce.data.api.models.StoreConfig

/** The older shipping screen's state (declared nowhere; written from its view model); [type] the delivery tab shown. */
data class ProductShippingUiState(
    val isLoading: Boolean = false,
    val shipmentResponse: ShipmentResponse? = null,
    val storeConfig: StoreConfig? = null,
    val estimatedShipping: ProductEstimatedShipping? = null,
    val isExpressAvailable: Boolean = false,
    val isCollectAvailable: Boolean = false,
    val isHomeAvailable: Boolean = false,
    val type: Int = 0,
)
