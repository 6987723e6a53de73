package util

import androidx.navigation.NavDirections
import app.navigation7.ActionGlobalToProductCard

/**
 * The product card of a product's id (declared nowhere; written from the event details' ScreenEventHandler, which
 * passes its first two values through unchanged: the product card's directions take neither).
 */
@Suppress("UNUSED_PARAMETER")
fun productDetailsAction(position: Int, flags: Int, productId: Int?, refererId: String?): NavDirections =
    ActionGlobalToProductCard(null, productId ?: 0, refererId)
