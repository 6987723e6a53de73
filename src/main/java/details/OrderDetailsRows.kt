package details

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.api.models.OrderDocument
import com.renneno.ecommerce.data.api.models.OrderItem
import com.renneno.ecommerce.data.api.models.OrderShipmentTracking
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.data.api.models.Price
import com.renneno.ecommerce.data.api.models.Product

// The Rx order details' rows, state and navigation (declared nowhere; written from OrderDetailsViewModel's calls).

/** The details' arguments: the order picked in the list (under "order"). */
data class OrderDetailsArgs(val order: Order) {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) =
            OrderDetailsArgs(requireNotNull(savedStateHandle.get<Order>("order")) { "Argument \"order\" is missing" })
    }
}

/** The loaded order (null until it comes) and the documents being downloaded. */
data class OrderDetailsUiState(val order: Order?, val downloading: List<OrderDocument>)

/** The order's status; [packaged] when its packages have a delivery message; the payment of an unpaid order again. */
data class OrderStatusItem(val order: Order, val packaged: Boolean, val onPaymentClick: (Order) -> Unit)

/** A package's tracking, [index] of [count] over all the order's packages. */
data class ShipmentTrackingItem(val tracking: OrderShipmentTracking, val index: Int, val count: Int)

/** The order's summary (delivery and payment). */
data class OrderSummaryItem(val order: Order)

/** The header over the order's products. */
data class OrderHeaderItem(val order: Order)

/** A line of the order, with the numbers of the packages holding it (of [shippingCount]). */
data class OrderItemRow(
    val order: Order,
    val orderItem: OrderItem,
    val shippingNumbers: List<Int>,
    val shippingCount: Int,
    val onProductNavigation: (Product) -> Unit,
    val onAddToCartClick: (OrderItem) -> Unit,
)

/** The order's prices under its products. */
data class OrderFooterItem(val order: Order)

/** The header over the order's documents. */
class DocumentsHeaderItem

/** A document of the order with its total, [downloading] while its file is fetched. */
data class OrderDocumentItem(
    val document: OrderDocument,
    val total: Price,
    val downloading: Boolean,
    val onDownloadDocumentButtonClick: (OrderDocument) -> Unit,
)

/** A line went into the cart ([success]). */
data class AddToCartResult(val success: Boolean)

/** To a product's card: its [productId], no variant preselected. */
data class ProductNavigation(val position: Int, val productId: Int?, val variantSku: String?, val fromSearch: Boolean)

/** To the payment of the order again. */
data class PaymentNavigation(val differentMethod: Boolean, val paymentRequest: PaymentRequest, val paymentUrl: String?)
