package orders

import com.renneno.ecommerce.data.api.models.Order

/** An order in the order list of the older version (declared nowhere; written from its view model). */
data class OrderSummary(val order: Order, val canReview: Boolean, val skusToReview: List<String>, val productsAmount: Int)
